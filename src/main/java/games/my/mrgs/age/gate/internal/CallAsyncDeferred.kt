/*
 * Runs ContentResolver.call on the calling thread. If the provider throws
 * OperationCanceledException, it is rethrown as a coroutine CancellationException with the
 * original as its cause, so coroutine code handles it as cancellation.
 */
package games.my.mrgs.age.gate.internal

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.OperationCanceledException

import kotlinx.coroutines.CancellationException

/**
 * Synchronous version of [ContentResolver.call]
 */
internal fun callAsyncDeferred(
    resolver: ContentResolver,
    uri: Uri,
    method: String,
    arg: String?,
    extras: Bundle?,
): Bundle? {
    return try {
        resolver.call(uri, method, arg, extras)
    } catch (e: OperationCanceledException) {
        throw CancellationException("Call was cancelled by provider").apply {
            initCause(e)
        }
    }
}
