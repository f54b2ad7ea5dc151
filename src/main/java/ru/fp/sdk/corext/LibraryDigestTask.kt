/*
 * Reads the device's shared library list from the package manager and summarizes it three ways:
 * one digest over all names, one over each name joined with its version, and a list of per-name
 * hashes. These are returned together as a ListWithLabels. Every step runs inside one try, so any
 * failure becomes a failed Result that is logged once and turned into a null return. Coroutine
 * cancellation is rethrown instead. The algorithm names and log texts are rebuilt at runtime by
 * decodeBytes.
 */
package ru.fp.sdk.corext

import android.content.Context
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

internal class LibraryDigestTask(private val context: Context) {
    suspend fun run(): ListWithLabels? {
        val result: Result<ListWithLabels> = try {
            val libraryNames = mutableListOf<String>()
            val nameDigest = MessageDigest.getInstance(
                decodeBytes(
                    byteArrayOf(83, 87, -7, 72, -62, -53, -19, -56, 65, -96, -42, 59, 45, -42, -13, 50, -50, -55, -25, 53, 56, 5, 54, -59, -13, -17),
                    listOf(2, 4, 3, 2, 3, 2, 3)
                )
            )
            // An empty list returns null straight from run, before the second digest is created
            // and without logging anything.
            val libraries = context.packageManager.getSharedLibraries(0)
            if (libraries.isEmpty()) return null

            val versionDigest = MessageDigest.getInstance(
                decodeBytes(
                    byteArrayOf(83, 7, -10, 72, -28, -48, -119, 65, 105, 114, -47, -57, 45, -128, -92, 89, 50, -69, 76, -47, -41, 53, 3, 123, 108, 54, 61, 37, -13),
                    listOf(2, 3, 4, 3, 4, 3, 3)
                )
            )

            // MessageDigest updates depend on order, so the same libraries listed in another order
            // give different digests.
            libraries.forEach { library ->
                val name = library.name
                // The version is appended to the name as decimal text before hashing.
                val version = library.version
                nameDigest.update(name.toByteArray(Charsets.UTF_8))
                versionDigest.update((name + version).toByteArray(Charsets.UTF_8))
                // Adds one entry per library in list order, so duplicate names stay as separate
                // entries.
                libraryNames.add(NameHasher.hash(NameHasher.key, name))
            }

            // Logged only after the loop has fed every library, and before either digest is
            // finished.
            Logger.info(
                decodeBytes(
                    byteArrayOf(83, 45, 97, 121, 76, 110, 119, 115, -113, -49, -90, 122, 116, -16, 127, 101, 119, -22, -115, 19, 109, 118, 64, 76, 80, -99, 35, 114, 88, 116, 111, 74, 90, 42, 118, -36, -61, 105, 7, -63, 59, 100, 0, 68, 122, 49, 101, -84, -15, 114, -45, 47, 11, 99),
                    listOf(2, 3, 4, 2, 4, 3, 2, 2, 3, 2, 3, 4, 2, 4)
                ),
                decodeBytes(
                    byteArrayOf(
                        115, 66, 94, 104, 8, 56, 97, 35, -22, 114, 63, 99, 12, 46, 101, 77, -99, 22, -95, 100, 80, -18, -104, -14,
                        32, -78, -117, 108, 45, 68, 52, -46, 105, -112, -20, -58, 45, 98, -95, -64, 114, 115, -44, 97, 108, -123,
                        114, -35, -26, 122, 105, -80, -14, 101, -116, -115, 115, -102, -1, 41, 32, -98, 119, 100, -116, -76, 97,
                        -38, -34, 30, 85, 116, 47, -100, 37, 27, 97, -33, 47, 22, 32, 109, -35, 104, -30, 109, 97, 23, 43, 97, -90,
                        115, 23, -70, -104, -56, 32, -59, 121, 99, 33, 83, -49, 108, 104, 116, 103, 30, -59, 97, 79, 19, 110, -55,
                        -36, 103, 112, -106, -18, 107, 101, 86, -89, 100, 36, -47, 76, -24
                    ),
                    listOf(2, 2, 2, 4, 4, 4, 2, 4, 4, 2, 2, 2, 3, 2, 2, 3, 2, 2, 4, 4, 3, 2, 2, 4, 4, 2, 4, 4, 2, 2, 4, 2, 4)
                ),
                false
            )
            // digest() completes each hash and resets it, so each digest is read exactly once
            // here.
            val nameHash = nameDigest.digest().toHex()
            val versionHash = versionDigest?.digest()?.toHex()
            Result.success(ListWithLabels(nameHash, versionHash, libraryNames))
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            Result.failure(t)
        }

        // The tag and message are rebuilt on every call, but they are used only when the result
        // failed.
        val tag = decodeBytes(
            byteArrayOf(83, -116, -82, 121, -118, -99, 115, -121, -73, 112, 116, 100, -45, 56, -41, 101, 106, 72, -78, 109, -47, 30, 20, 80, 8, -1, 48, 77, 114, 45, 53, -21, 111, -53, -25, 118, 1, -44, 105, 12, 46, 100, -23, -111, -36, -65, 101, 47, 108, -50, -71, 114, -100, 95),
            listOf(2, 2, 3, 4, 3, 3, 4, 3, 2, 2, 2, 4, 4, 2)
        )
        val message = decodeBytes(
            byteArrayOf(
                102, -95, -60, -97, 97, -59, -66, 108, -26, 105, 73, -126, 108, -98, -2, 72, -77, 101, 115, -7, 100, -2, 21,
                3, 32, -110, -58, 116, 87, 84, 52, 111, 84, 76, 108, 104, 32, -48, -15, 103, 50, -54, -47, 101, -19, -42, 116,
                -112, 83, 32, -96, 1, -40, 92, 115, 85, 0, -117, 104, -99, 11, 25, 97, 118, 93, -8, 114, 53, -127, -22, 101,
                80, 111, -67, 100, 6, -87, 89, 32, 6, 82, 108, 24, -86, 5, -46, 105, -76, 4, -80, 5, 98, -76, -47, -25, -88,
                114, 123, -30, 97, 36, -96, -127, 114, -21, -28, 31, -43, 105, -59, -9, 101, -89, -28, 115, 0, 93, 21, 32, 32,
                62, 51, -81, 100, 125, 104, 97, -53, 83, -127, 6, 116, -29, 93, 80, 41, 97, 12, 51, 62
            ),
            listOf(3, 4, 2, 4, 2, 3, 2, 3, 4, 2, 3, 2, 2, 4, 3, 3, 3, 3, 3, 3, 2, 4, 4, 4, 2, 3, 4, 2, 2, 3, 4, 2, 4, 4, 3)
        )
        if (result.exceptionOrNull() != null) {
            // Passes null in place of the caught exception, so only the fixed message is logged.
            Logger.error(tag, message, null, false)
        }
        // Gives the summary on success and null on failure.
        return result.getOrNull()
    }
}

// Takes one byte, then skips ahead by the next value of [gaps], until the array ends.
private fun decodeBytes(bytes: ByteArray, gaps: List<Int>): String {
    // Example: with seven bytes and gaps [1, 2], the loop keeps index 0, moves to 2 and keeps it,
    // moves to 5 and keeps it, and then keeps 6 because the gaps have run out.
    val picked = ArrayList<Byte>()
    var index = 0
    var gapIndex = 0
    while (index < bytes.size) {
        picked.add(bytes[index])
        index++
        if (gapIndex < gaps.size) {
            index += gaps[gapIndex]
            gapIndex++
        }
    }
    // The kept bytes are read as UTF-8, and any malformed sequence becomes a replacement character
    // instead of raising an error.
    return String(picked.toByteArray(), Charsets.UTF_8)
}
