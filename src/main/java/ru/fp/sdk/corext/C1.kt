/*
 * Writes one encrypted payload as a row in RecordTable and then trims the table to a limit of 100
 * rows. The insert runs first, so the new row is counted. When the count is above the limit, a
 * DELETE is built from decoded text pieces joined with the table and column names, and is run with
 * the excess count as its bound argument. String literals are held as padded byte arrays that
 * decode unpacks.
 */
package ru.fp.sdk.corext

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class SaveRecordAction(
    private val payload: EncryptedPayload,
) : (SQLiteDatabase) -> Unit {
    override fun invoke(db: SQLiteDatabase) {
        // CONFLICT_REPLACE makes a row that clashes on a unique constraint replace the old row
        // instead of failing the insert.
        db.insertWithOnConflict(
            RecordTable.tableName,
            null,
            ContentValues().apply {
                put(DeviceInfoFormatter.labelOne, payload.alias)
                put(DeviceInfoFormatter.labelTwo, payload.iv)
                put(DeviceInfoFormatter.labelThree, payload.tag)
                put(DeviceInfoFormatter.labelFour, payload.ciphertext)
                put(DeviceInfoFormatter.labelFive, payload.mac)
                put(DeviceInfoFormatter.labelSix, payload.version)
                put(DeviceInfoFormatter.labelSeven, payload.timestamp)
            },
            SQLiteDatabase.CONFLICT_REPLACE,
        )

        // The decoded text ends up with the table name appended, and the query's first column is
        // read as the row count.
        val countQuery = decode(
            byteArrayOf(
                83, -29, 33, 69, -6, -119, -73, 11, 76, 30, 65, -13, -46, 69, -18, 17, 117, 67, -115, -111, 95,
                -45, 84, -71, -79, 9, -92, 32, -57, 3, 67, 76, 121, 74, 38, 79, -58, 107, -99, 97, 85, 94, 117, 78, 18,
                44, 20, -37, 84, -3, 5, -89, 40, -118, -61, 49, 80, 62, -33, 81, 41, -114, -125, 126, -82, 32, 20, -1,
                70, 37, 74, 3, -89, 82, 99, -4, -49, -43, 79, -13, -9, 3, -57, 77, -33, -114, 32, -28, -81, 31, 82,
            ),
            listOf(2, 4, 4, 3, 4, 4, 2, 4, 4, 2, 4, 3, 2, 4, 4, 2, 4, 4, 4, 2, 4),
        ) + RecordTable.tableName
        // use closes the cursor; an empty result counts as 0 rows.
        val recCount = db.rawQuery(countQuery, null).use { if (!it.moveToFirst()) 0 else it.getInt(0) }
        val maxRecords = 100
        // Trimming is needed only above the limit; exactly 100 rows leaves the table as is.
        if (recCount > maxRecords) {
            // For example, 103 rows gives an excess of "3". The value goes in as a string because
            // execSQL bind arguments are passed as an array.
            val excess = (recCount - maxRecords).toString()
            val column = DeviceInfoFormatter.labelSeven
            val table = RecordTable.tableName
            // The subquery is built from the same timestamp column (labelSeven) and table that the
            // outer DELETE uses.
            val subquery = decode(
                byteArrayOf(
                    83, -32, -53, 69, 109, -15, 72, 75, 76, 52, 25, 69, -26, -111, -48, 119, 67, -67, -2, -6, 84,
                    -79, 24, -21, 32, 119, 73, -108,
                ),
                listOf(2, 4, 2, 4, 3, 3, 3),
            ) + column + decode(
                byteArrayOf(
                    32, -44, 88, -67, 125, 70, -16, 71, 102, 82, -9, -82, -5, 79, 40, 40, -17, 77, -27, -85, -15,
                    -66, 32, 34, -94, 63, -64,
                ),
                listOf(4, 3, 3, 3, 4, 4),
            ) + table + decode(
                byteArrayOf(
                    32, 21, 78, -9, -114, 79, 10, -42, 0, -92, 82, 99, 124, -96, 68, -52, 118, -87, 3, 69, -100,
                    -84, 49, -74, 82, -28, -5, 32, -70, -26, 108, 89, 66, -72, 85, 89, -92, 69, 32, 14, -47, 1, -89,
                ),
                listOf(4, 4, 3, 4, 4, 2, 4, 2, 2, 4),
            ) + column + decode(
                byteArrayOf(
                    32, 121, 85, 7, 65, -49, 57, 83, -97, -76, 63, 67, -68, 60, -42, 32, 51, 81, 74, 89, 76, 90,
                    59, 73, 71, 97, -51, 77, -116, 58, 94, 73, -104, -54, -125, -45, 84, 0, 4, 32, 10, 96, 106, -12, 63,
                    91, 43,
                ),
                listOf(3, 2, 3, 3, 4, 2, 3, 3, 4, 2, 4, 2),
            )
            val deleteSql = decode(
                byteArrayOf(
                    68, 54, -31, -59, 69, -115, -122, 116, -108, 76, 107, -44, 42, -18, 69, -62, -108, 84, -45,
                    -45, 69, 74, 29, 32, -16, -97, 70, -70, -107, 89, -84, 82, 68, 25, -72, 79, -98, 82, 80, 32, 77, 28,
                    92, 97, -94, 32, 26, -20, 74,
                ),
                listOf(3, 4, 4, 2, 2, 2, 2, 4, 3, 4, 4, 3),
            ) + table + decode(
                byteArrayOf(
                    32, 36, -56, 38, 87, 74, 18, -14, 72, 51, -24, -67, 69, -64, 34, 127, 82, 110, 11, -68, 69,
                    -62, -30, -12, 32, 120, -123, 105, 78,
                ),
                listOf(3, 3, 3, 3, 3, 3, 4),
            ) + column + decode(
                byteArrayOf(
                    32, -71, -111, 66, 73, -13, 13, 34, 78, -44, 17, -23, 24, 32, 50, 44, 90, 29, 40, -102, -120,
                    -18,
                ),
                listOf(3, 3, 4, 4, 3),
            ) + subquery + decode(
                byteArrayOf(41, 19, -97),
                listOf(2),
            )
            // The excess is bound as a parameter rather than spliced into the SQL text.
            db.execSQL(deleteSql, arrayOf(excess))
        }
    }

    // Takes one byte, then skips the next steps[k] bytes while steps remain.
    private fun decode(bytes: ByteArray, steps: List<Int>): String {
        // For example, bytes of length 6 with steps [1, 2] keep indices 0, 2 and 5. Once the steps
        // run out, every remaining byte is kept, and the result is read as UTF-8.
        val kept = ArrayList<Byte>()
        var i = 0
        var k = 0
        while (i < bytes.size) {
            kept.add(bytes[i])
            i += 1
            if (k < steps.size) {
                i += steps[k]
                k++
            }
        }
        return String(kept.toByteArray(), Charsets.UTF_8)
    }
}
