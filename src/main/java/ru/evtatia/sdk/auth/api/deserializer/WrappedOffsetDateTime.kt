/*
 * Holds one OffsetDateTime, serialized as an object whose value is an ISO offset string.
 */
package ru.evtatia.sdk.auth.api.deserializer

import kotlinx.serialization.Serializable
import org.threeten.bp.OffsetDateTime

@Serializable
data class WrappedOffsetDateTime(
    @Serializable(OffsetDateTimeSerializer::class)
    val value: OffsetDateTime
)
