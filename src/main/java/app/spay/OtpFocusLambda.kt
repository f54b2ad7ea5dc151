/*
 * Responds to a focus flag by focusing the OTP view's focusView and posting follow-up work to the
 * main looper after 100 ms.
 */
package app.spay

import android.os.Handler
import android.os.Looper
import io.bidmachine.media3.exoplayer.source.d0_2

internal class OtpFocusLambda(private val holder: BnplViewModelHolder) :
    suspend (Boolean?) -> Unit {
    override suspend fun invoke(value: Boolean?) {
        // A false or null flag does nothing.
        if (value == true) {
            val otpWindow = holder.otpTextView.focusView
            // If there is no focusView, nothing is focused or posted.
            if (otpWindow != null) {
                otpWindow.requestFocus()
                // Finish the focus handling a moment later on the main thread
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(d0_2(
                    26,
                    holder.otpTextView,
                    otpWindow
                ), 100L)
            }
        }
    }
}
