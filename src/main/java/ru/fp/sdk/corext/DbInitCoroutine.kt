/*
 * Reads a stored value for the given context, logs an info entry when that value is non-null, and
 * returns the value. Any exception thrown while reading or building that log entry is caught. In
 * that case an error entry is logged and the result comes from DbFallbackCoroutine instead, run on
 * the IO dispatcher with a key derived from the name. A null read returns null with no log entry
 * and no fallback.
 */
package ru.fp.sdk.corext

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DbInitCoroutine(
    private val context: Context,
    private val name: String,
) {
    suspend fun run(): Any? {
        // Building and logging the info entry also sits inside runCatching, so a failure there
        // sends control to the fallback just as a failed read does.
        val r = runCatching {
            val dbPw = LocalStorage.readValue(context)
            if (dbPw != null) {
                // Each string is rebuilt from its byte array, skipping the listed number of filler bytes after every kept byte
                val tagBytes = byteArrayOf(
                    71, -57, -34, 108, -74, 124, 111, -93, 114, 98, 125, 89, 97, 81, -52, 83, 108, 126, 51, -3,
                    73, 15, 97, 100, 86, 75, 80, 32, 82, 114, 34, -99, -69, -44, 111, 61, -34, -38, 32, 118, -94,
                    13, 87, 105, 3, -92, -27, 100, 15, -121, 101, -98, 22, 33, 114, -117, -76
                )
                // The sixteen skips sum to 41, so the kept indices run 0, 3, 6, 9 … 54 and the
                // index lands exactly on 57, giving a 16-byte tag.
                val tagSkips = listOf(2, 2, 2, 2, 3, 3, 2, 2, 2, 4, 4, 3, 3, 2, 3, 2)
                val tagOut = ArrayList<Byte>()
                var i = 0
                var k = 0
                // The bound equals the array's length; if the array changes, the bound must change
                // with it or tagBytes[i] can go out of range.
                while (i < 57) {
                    tagOut.add(tagBytes[i])
                    i++
                    if (k < tagSkips.size) {
                        i += tagSkips[k]
                        k++
                    }
                }
                val logTag = String(tagOut.toByteArray(), Charsets.UTF_8)

                val messageBytes = byteArrayOf(
                    83, 87, -122, 77, 117, -45, -73, -104, 12, 99, 126, 97, 89, -87, 99, 66, -126, -30, -86,
                    101, -25, -27, 115, -60, -116, 104, 115, -22, -61, 87, 102, 54, -6, -128, -30, 117, -101, -60,
                    126, -42, 108, -83, 38, -91, 16, 108, 9, 60, -58, -99, 121, -126, -95, 32, 91, 8, 3, -114, 114,
                    41, -61, 101, 27, -17, 48, 104, 116, 42, 59, -9, -100, 114, 7, 29, 62, -35, 105, -125, 51, 101,
                    -31, 85, 55, 118, -63, -27, 101, 8, -12, -55, 100, 119, -58, 105, 32, 103, 108, 111, 98, 97,
                    108, 32, 105, 100, 32, 102, 114, 111, 109, 32, 100, 105, 114, 101, 99, 116, 32, 100, 97, 116,
                    97, 98, 97, 115, 101, 32, 97, 99, 99, 101, 115, 115
                )
                // These 22 skips sum to 72, so the skip pattern ends at index 94; after that m
                // stops advancing and bytes 94 to 131 are copied one by one, 60 bytes in all.
                val messageSkips = listOf(3, 4, 4, 4, 2, 3, 3, 4, 4, 4, 4, 2, 4, 2, 4, 4, 4, 2, 3, 2, 3, 3)
                val messageOut = ArrayList<Byte>()
                var j = 0
                var m = 0
                // This bound is also the array's length, 132.
                while (j < 132) {
                    messageOut.add(messageBytes[j])
                    j++
                    if (m < messageSkips.size) {
                        j += messageSkips[m]
                        m++
                    }
                }
                val logMessage = String(messageOut.toByteArray(), Charsets.UTF_8)

                IpUtil.logInfo(logTag, logMessage, false)
            }
            dbPw
        }
        val error = r.exceptionOrNull()
        if (error != null) {
            val tagBytes = byteArrayOf(
                71, -41, 106, 68, 40, 108, 50, -27, 115, -82, 111, 22, 121, -89, 98, -97, -1, 41, 97, -122,
                120, 108, -4, 40, -95, -44, 73, 96, -14, 100, 1, -6, -6, -50, 80, -25, -40, 112, 21, 114, -61, 42,
                -121, 111, -64, 94, 83, 127, 118, -109, -34, 105, -115, 4, 100, -12, -78, 60, 101, -26, 49, 114, 24,
                58, 5, 8
            )
            // The sixteen skips sum to 50, so with sixteen kept bytes the index reaches exactly
            // 66, the array's length.
            val tagSkips = listOf(4, 4, 3, 3, 2, 4, 2, 4, 4, 3, 4, 2, 2, 3, 2, 4)
            val tagOut = ArrayList<Byte>()
            var i = 0
            var k = 0
            while (i < 66) {
                tagOut.add(tagBytes[i])
                i++
                if (k < tagSkips.size) {
                    i += tagSkips[k]
                    k++
                }
            }
            val errorTag = String(tagOut.toByteArray(), Charsets.UTF_8)

            val messageBytes = byteArrayOf(
                70, -63, -29, 40, 97, 4, -81, 105, -63, 62, 108, -121, 62, -11, 38, 101, 67, -62, 67, 6, 100,
                71, -110, 6, -43, 32, -12, 60, 116, 47, 63, 30, 111, -18, 85, -47, 124, 32, 42, 117, 58, 103, 22,
                70, 101, -30, -75, -116, 116, 45, 98, 2, 73, 32, 64, 84, 103, -45, 40, -128, 108, -85, 82, 47, 111,
                -112, 41, -123, 10, 98, -123, -105, 13, -67, 97, -10, 67, -4, 108, 123, -63, -76, 74, 32, 104, -119,
                -102, 39, 105, 118, 92, 31, 100, -90, -64, 41, 74, 32, 96, -23, -77, 102, 18, 95, -63, 114, -63,
                -114, 111, -37, -115, 55, -125, 109, 32, 100, 97, 116, 97, 98, 97, 115, 101, 32, 100, 105, 114, 101,
                99, 116, 108, 121
            )
            // These 27 skips sum to 86, so the pattern ends at index 113 and bytes 113 to 131 are
            // then copied contiguously, 46 bytes in all.
            val messageSkips = listOf(3, 2, 2, 4, 4, 4, 2, 3, 4, 3, 2, 3, 4, 2, 3, 3, 4, 4, 3, 4, 4, 3, 4, 3, 3, 2, 4)
            val messageOut = ArrayList<Byte>()
            var j = 0
            var m = 0
            while (j < 132) {
                messageOut.add(messageBytes[j])
                j++
                if (m < messageSkips.size) {
                    j += messageSkips[m]
                    m++
                }
            }
            val errorMessage = String(messageOut.toByteArray(), Charsets.UTF_8)

            IpUtil.logError(errorTag, 8, errorMessage, error)
            val key = LocalStorage.keyFor(name)
            // On this path the fallback's result is what the call returns, computed on the IO
            // dispatcher.
            return withContext(Dispatchers.IO) {
                DbFallbackCoroutine(context, key, name).run()
            }
        }

        // Reached only when the block succeeded; yields the read value, which may be null.
        return r.getOrNull()
    }
}
