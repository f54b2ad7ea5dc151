package ru.fp.sdk.corext

import java.util.UUID

/**
 * A token together with its associated records.
 *
 * [toString] returns a new random UUID on every call instead of the field values.
 */
internal data class SessionToken(
   val token: String,
   val deviceInfo: RecordInfo,
   val clientInfo: DocumentInfo?,
   val extras: ClientIdentity?,
) {
    /**
     * Because of this, two equal tokens never print the same string.
     */
    override fun toString(): String = UUID.randomUUID().toString()
}
