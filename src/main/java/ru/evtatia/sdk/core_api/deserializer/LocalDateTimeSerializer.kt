/*
 * Writes a LocalDateTime as an ISO UTC string, treating the value as wall-clock time in the JVM
 * default zone, the reverse of the deserializer.
 */
package ru.evtatia.sdk.core_api.deserializer

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 *  Класс выполняет сериализацию даты в строку
 */
class LocalDateTimeSerializer : StdSerializer<LocalDateTime>(LocalDateTime::class.java) {
    override fun serialize(value: LocalDateTime?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        value?.let {
            // Example: 10:00 in a +03:00 default zone becomes 07:00 at offset UTC.
            val time: OffsetDateTime = it.atOffset(ZoneId.systemDefault().rules.getOffset(it))
                .withOffsetSameInstant(ZoneOffset.UTC)
            // Produces text such as "2020-01-01T07:00:00Z".
            gen?.writeString(time.format(DateTimeFormatter.ISO_DATE_TIME))

        }
    }
}
