/*
 * Parses an ISO offset date-time string and turns its instant into wall-clock time in the JVM
 * default zone.
 */
package ru.evtatia.sdk.core_api.deserializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

/**
 * Класс выполняет десериализацию из строки в LocalDateTime
 *
 */
class LocalDateTimeDeserializer : StdDeserializer<LocalDateTime>(LocalDateTime::class.java) {
    /**
     * A null parser yields null.
     */
    override fun deserialize(jsonParser: JsonParser?, ctxt: DeserializationContext?): LocalDateTime? {
        return jsonParser?.let {
            // Example: "2020-01-01T10:00:00+03:00" with a UTC default zone yields
            // 2020-01-01T07:00.
            LocalDateTime.ofInstant(
                OffsetDateTime.parse(it.codec.readTree<JsonNode>(it).asText()).toInstant(),
                ZoneId.systemDefault(),
            )
        }
    }
}
