package ru.fp.sdk.corext

import android.database.sqlite.SQLiteDatabase
import codec.ByteCollector

/**
 * Deletes the rows matching rowKey. The argument must be an SQLiteDatabase or the cast throws.
 */
internal class DatabaseRowDeleter(private val rowKey: String) : (Any?) -> Unit {

  /**
   * rowKey is passed as a bound selection argument, so it never enters the SQL text itself.
   */
  override fun invoke(p1: Any?) {
    (p1 as SQLiteDatabase).delete(
      RowsTable.NAME,
      LabelConstants.LABEL_PRIMARY +
        run {
          val bytes = byteArrayOf(
              32, -42, -93, 52, -121, 61, -64, 28, 8, -14,
              32, -91, 50, -45, 41, 63, 117, 122, -109, -46
          )
          // The loop bound of 20 equals the array length, so every read index stays in range.
          val skips = listOf(4, 4, 4, 4)
          val collected = ArrayList<Byte>()
          var i = 0
          var skipIndex = 0
          // Picks bytes at the skip offsets and decodes them as UTF-8
          while (i < 20) {
              i = ByteCollector.append(bytes[i], collected, i, 1)
              if (skipIndex < skips.size) {
                  i += skips[skipIndex]
                  skipIndex++
              }
          }
          String(collected.toByteArray(), Charsets.UTF_8)
        },
    arrayOf(this.rowKey))
  }
}
