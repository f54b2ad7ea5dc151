/*
 * Runs a caller-supplied block against an SQLite database inside one transaction, holding a
 * coroutine mutex so callers sharing that mutex run one at a time. execute takes the lock, begins
 * the transaction, runs the block with the database as receiver and marks it successful only if
 * the block returns. Cancellation is rethrown; any other throwable is logged with a tag and
 * message built by decode, and the transaction always ends in finally.
 */
package ru.fp.sdk.corext

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexTransaction(
    private val mutex: Mutex,
    private val database: SQLiteDatabase,
    private val block: SQLiteDatabase.() -> Unit
) {
    suspend fun execute() {
        mutex.withLock {
            try {
                database.beginTransaction()
                database.block()
                // Reached only when the block returns without throwing; otherwise endTransaction
                // rolls the changes back.
                database.setTransactionSuccessful()
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being logged and
                // swallowed below.
                throw e
            } catch (e: Throwable) {
                val tag = decode(
                    byteArrayOf(
                        68, 84, -120, 61, 97, -71, -53, -40, 116, 1, 48, -11, 97, -87, 53, -94, 49, 98, -8,
                        -57, -38, -122, 97, 72, 36, 12, 115, 121, 118, 89, 14, 101, -67, -60, 72, -68, -67, 101,
                        -68, 28, -54, 119, 108, -36, -14, 112, -104, 43, -21, 56, 101, 76, -69, 114, 68, -118,
                        -104
                    ),
                    listOf(3, 3, 3, 4, 4, 3, 4, 2, 2, 4, 2, 4, 2, 3)
                )
                val message = decode(
                    byteArrayOf(
                        70, 99, 9, -72, -74, 97, -45, -34, 105, -105, -22, 108, -97, 66, 101, 31, 10, -15,
                        100, -119, 106, -60, 32, -120, -120, 55, 26, 116, 40, 123, 7, 81, 111, 60, 120, -98, 32,
                        126, -104, 112, 74, -81, 117, -24, 57, -97, 36, 116, -104, 81, -119, -22, 32, -85, 69,
                        -70, -120, 100, -49, -13, 97, -74, -124, 10, -104, 116, -53, -80, 10, 97, -5, 37, 20,
                        32, 65, 93, 105, -5, 104, 33, 110, -89, -61, 64, 74, 32, -92, -10, 29, 100, -97, -101,
                        -76, 98, -94, 77, -66, 44
                    ),
                    listOf(4, 2, 2, 2, 3, 3, 4, 4, 3, 2, 2, 4, 4, 4, 2, 4, 3, 3, 2, 3, 4, 3, 3, 4)
                )
                // The failure is logged and not rethrown, so execute returns normally after a
                // failed block.
                Logger.errorDefault(tag, 8, message, e)
            } finally {
                database.endTransaction()
            }
        }
    }

    // Takes every byte, skipping ahead by the next step after each one, and reads the result as UTF-8.
    private fun decode(bytes: ByteArray, steps: List<Int>): String {
        val out = ArrayList<Byte>()
        var index = 0
        var step = 0
        while (index < bytes.size) {
            out.add(bytes[index])
            index++
            if (step < steps.size) {
                // With steps [2], indices 0 and 3 are kept, then every byte from 4 on once the
                // steps run out.
                index += steps[step]
                step++
            }
        }
        return String(out.toByteArray(), Charsets.UTF_8)
    }
}
