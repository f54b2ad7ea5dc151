/*
 * Handles the OTP screen buttons. A click counts only if 400 ms or more have passed since the last
 * accepted one stored in the shared LongRef. The soft keyboard is then hidden, and the view model
 * gets the primary event for actionId 0 or the secondary event for any other id.
 */
package app.spay

import kotlin.jvm.internal.Ref

class DebouncedFocusClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: SmsOtpFragment,
    private val actionId: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (actionId) {
            0 -> {
                if (android.os.SystemClock.elapsedRealtime() -
                    lastClickTime.element >= 400L
                ) {
                    lastClickTime.element = android.os.SystemClock.elapsedRealtime()
                    // requireActivity throws if the fragment has no activity, so a click after
                    // detach throws here.
                    val activity = fragment.requireActivity()
                    // If nothing has focus, a new View built on the activity supplies the window
                    // token instead.
                    val focus = activity.getCurrentFocus() ?: android.view.View(activity)
                    (activity.getSystemService("input_method") as android.view.inputmethod.InputMethodManager)
                        .hideSoftInputFromWindow(focus.windowToken, 0)
                    (fragment.viewModel() as CallbackHolder).onEvent(OtpScreenEvent.PRIMARY_ACTION)
                }
            }
            else -> {
                if (android.os.SystemClock.elapsedRealtime() -
                    lastClickTime.element >= 400L
                ) {
                    lastClickTime.element = android.os.SystemClock.elapsedRealtime()
                    val activity = fragment.requireActivity()
                    val focus = activity.getCurrentFocus() ?: android.view.View(activity)
                    (activity.getSystemService("input_method") as android.view.inputmethod.InputMethodManager)
                        .hideSoftInputFromWindow(focus.windowToken, 0)
                    (fragment.viewModel() as CallbackHolder).onEvent(OtpScreenEvent.SECONDARY_ACTION)
                }
            }
        }
    }
}
