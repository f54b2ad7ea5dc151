/*
 * Returns column 0 of the first row as Int, or 0 for an empty cursor.
 */
package ru.fp.sdk.corext

import android.database.Cursor

internal object FirstIntCursorReader : (Cursor) -> Int {
    override fun invoke(cursor: Cursor): Int = if (cursor.moveToFirst()) cursor.getInt(0) else 0
}
