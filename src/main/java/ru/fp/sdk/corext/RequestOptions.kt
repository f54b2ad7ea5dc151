/*
 * Bundles a required FragmentCredentials config with optional filter, request, response and extras
 * plus an enabled flag defaulting to true; toString returns a new random UUID per call.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class RequestOptions(
    val config: FragmentCredentials,
    val filter: DeviceInfo2? = null,
    val request: Credentials? = null,
    val response: ResponseInfo? = null,
    val extras: TokenValue? = null,
    val enabled: Boolean = true,
) {
    override fun toString(): String = UUID.randomUUID().toString()
}
