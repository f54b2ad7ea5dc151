/*
 * Declares a CacheEntry that also offers a suspending perform returning any result.
 */
package ru.fp.sdk.corext

interface SuspendTask: CacheEntry {
    suspend fun perform(): Any?
}
