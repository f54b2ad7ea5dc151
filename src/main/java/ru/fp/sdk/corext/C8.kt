/*
 * Waits delayMillis, cancels the given scope, then calls requestSync on the dialog with
 * dismissFlag and 4.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class DelayedDismiss(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val dialog: CacheLauncher,
    private val dismissFlag: Boolean,
) {
    suspend operator fun invoke() {
        // If the calling coroutine is cancelled during the wait, delay throws
        // CancellationException, and neither the cancel nor requestSync runs.
        delay(delayMillis)
        scope.cancel()
        dialog.requestSync(dismissFlag, 4)
    }
}
