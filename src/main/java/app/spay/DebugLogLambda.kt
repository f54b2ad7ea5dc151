/*
 * A callable that writes its message through OkHttp's platform logger only when the holder's
 * toggle is not enabled.
 */
package app.spay

import okhttp3.internal.platform.Platform

class DebugLogLambda(
    private val holder: DebugHolder,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        if (!holder.toggle.enabled) {
            Platform.get().log(
                message = message
            )
        }
    }
}
