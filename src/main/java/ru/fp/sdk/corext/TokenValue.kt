/*
 * Wraps a single string; equality and hashing use that string.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class TokenValue(val value: String) {
    override fun toString(): String = UUID.randomUUID().toString()
}
