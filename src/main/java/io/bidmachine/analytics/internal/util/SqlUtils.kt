/*
 * SQLite helpers for batched transactional writes and for building column-list SQL.
 */
package io.bidmachine.analytics.internal.util

import android.database.sqlite.SQLiteDatabase

internal fun <T : Any?> List<T>?.runInTransactionBatches(
    db: SQLiteDatabase,
    batchSize: Int = 100,
    block: (List<T?>?) -> Unit,
) {
    if (this == null) {
        block(null)
        return
    }
    // All batches share one transaction, and if block throws, success is never set and
    // endTransaction rolls everything back. For example, 250 items with batchSize 100 give batches
    // of 100, 100 and 50.
    db.beginTransaction()
    try {
        chunked(batchSize).forEach { batch -> block(batch) }
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

internal fun formatColumnList(columns: List<Any?>?, sql: String): String? {
    return columns?.let {
        val colsSql = it.joinToString(",") { col -> col.toString() }
        "$sql ($colsSql)"
    }
}

internal fun List<String>?.toStringArray(): Array<String>? = this?.toTypedArray()
