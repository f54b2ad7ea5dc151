/*
 * Zero-argument function that unregisters a NetworkStateCallback from a ConnectivityManager.
 * Cancellation is rethrown; any other failure is swallowed and logged as a warning, with the tag
 * and message prefix built at run time from byte tables.
 */
package ru.fp.sdk.corext

import android.net.ConnectivityManager
import java.util.concurrent.CancellationException

internal class NetworkCallbackUnregister(
    private val connectivityManager: ConnectivityManager,
    private val callback: NetworkStateCallback,
) : () -> Unit {
    override fun invoke() {
        try {
            // Android throws IllegalArgumentException here if the callback is not registered,
            // which lands in the warning branch below.
            connectivityManager.unregisterNetworkCallback(callback)
        } catch (e: CancellationException) {
            // Rethrown before the general catch so coroutine cancellation is not turned into a log
            // entry.
            throw e
        } catch (e: Throwable) {
            // Scrambled strings: each kept byte is followed by the number of filler bytes given in the skip list.
            val tagBytes = byteArrayOf(
                78, 63, -107, 101, -120, -61, -118, 41, 116, 122, -37, 103, -77, 119, 49, -42, -12, -85, 111,
                58, -90, -88, -46, 114, 89, 89, -12, 107, 87, 10, 73, 80, 80, 78, 114, -98, 5, -20, 26, 111, -30,
                -9, -99, 118, 98, 97, 105, -117, 16, 100, -6, -47, 101, 0, 122, -25, 114, 91, -25, -101, -68
            )
            // Jump sizes after each kept tag byte; past the list's end, bytes are kept one by one
            // until index 61. Example: entries 2 and 4 keep indices 0, 3 and 8.
            val tagSkips = listOf(2, 4, 4, 4, 4, 3, 3, 2, 4, 3, 2, 2, 2, 3, 4)
            val tagDecoded = ArrayList<Byte>()
            var tagIndex = 0
            var tagSkipIndex = 0
            while (tagIndex < 61) {
                tagDecoded.add(tagBytes[tagIndex])
                tagIndex++
                if (tagSkipIndex < tagSkips.size) {
                    tagIndex += tagSkips[tagSkipIndex]
                    tagSkipIndex++
                }
            }
            val tag = String(tagDecoded.toByteArray(), Charsets.UTF_8)

            val prefixBytes = byteArrayOf(
                102, 13, 19, 97, 87, 32, 57, 105, -14, 109, -82, 108, -39, 3, 101, -98, -89, 93, 1, 100, 80,
                -50, 32, -31, 125, 116, -65, -102, -95, 111, 103, 74, 77, 32, -47, 25, 99, -107, 117, 125, 66, 110,
                -50, -103, 114, 77, -114, 120, 91, 101, 87, -8, 103, 109, 76, 105, -89, -51, 119, -44, 115, -11, 57,
                116, 69, 13, 69, 101, 76, -62, 35, 75, 114, -117, -59, -25, 32, -102, -25, 110, 37, -12, -95, 101,
                103, 75, 116, 97, 32, 113, -116, 119, 63, -73, -109, -14, 111, 58, 48, 114, -119, 8, 7, 107, 79,
                -85, 98, 50, 32, 99, 97, 108, 108, 98, 97, 99, 107, 58, 32
            )
            // Same walk for the message prefix, bounded by index 119. Example: entries 2 and 3
            // keep indices 0, 3 and 7.
            val prefixSkips = listOf(
                2, 3, 3, 2, 4, 2, 2, 3, 3, 4, 2, 2, 4, 2, 2, 4, 2, 3, 4, 3, 2, 3, 2, 4, 4, 2, 3, 4
            )
            val prefixDecoded = ArrayList<Byte>()
            var prefixSkipIndex = 0
            var prefixIndex = 0
            while (prefixIndex < 119) {
                prefixDecoded.add(prefixBytes[prefixIndex])
                prefixIndex++
                if (prefixSkipIndex < prefixSkips.size) {
                    prefixIndex += prefixSkips[prefixSkipIndex]
                    prefixSkipIndex++
                }
            }
            val prefix = String(prefixDecoded.toByteArray(), Charsets.UTF_8)

            // The exception message follows the prefix directly; a null message adds nothing.
            Logger.warning(
                tag,
                prefix + (e.message ?: ""),
                false
            )
        }
    }
}
