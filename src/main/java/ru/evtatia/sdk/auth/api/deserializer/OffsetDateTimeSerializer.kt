/*
 * Converts threeten OffsetDateTime values to and from ISO offset strings, using one formatter both
 * ways so the offset, such as +03:00, is kept.
 */
package ru.evtatia.sdk.auth.api.deserializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {

    /**
     * A primitive string kind makes formats write a plain string, not a nested structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        encoder.encodeString(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // Text without an offset, or otherwise malformed, throws DateTimeParseException.
        return OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
