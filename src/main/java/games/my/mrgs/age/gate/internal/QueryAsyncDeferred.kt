/*
 * Runs ContentResolver.query on the calling thread, passing the optional CancellationSignal to the
 * provider. If the provider throws OperationCanceledException, it is rethrown as a coroutine
 * CancellationException that keeps the original as its cause.
 */
package games.my.mrgs.age.gate.internal

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import android.os.OperationCanceledException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Synchronous version of [ContentResolver.query]
 */
internal fun queryAsyncDeferred(
    scope: CoroutineScope,
    resolver: ContentResolver,
    uri: Uri,
    projection: Array<String?>?,
    selection: String?,
    selectionArgs: Array<String?>?,
    sortOrder: String?,
    cancellationSignal: CancellationSignal?,
): Cursor? {
    return try {
        val cursor = resolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            sortOrder,
            cancellationSignal,
        )
        // If the scope stopped being active while the query ran, a non-null cursor is closed here
        // and then still returned. The caller then receives an already closed cursor.
        if (!scope.isActive && cursor != null) {
            cursor.close()
        }
        cursor
    } catch (e: OperationCanceledException) {
        throw CancellationException("Query was cancelled by provider").apply {
            initCause(e)
        }
    }
}
