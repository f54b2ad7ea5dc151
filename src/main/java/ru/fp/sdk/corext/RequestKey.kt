/*
 * Holds a request's scheme, host, path, query and secure flag as one value.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class RequestKey(
    val scheme: String,
    val host: String,
    val path: String,
    val query: String,
    val secure: Boolean
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
