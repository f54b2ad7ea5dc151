/*
 * Drops any click that comes less than 400 ms after the last accepted one, then runs one of three
 * actions picked by actionId. The shared LongRef holds the last accepted time, so listeners given
 * the same ref debounce together.
 */
package app.spay

import android.view.View
import kotlin.jvm.internal.Ref
import spay.sdk.view.BnplButtonCompositeView

class DebouncedClickListener2(
    private val lastClickTime: Ref.LongRef,
    private val target: Any,
    private val actionId: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // For 0, target is called as a (View) -> Unit with the clicked view. For 1, SuccessState
        // goes to the back action of target's view model. For any other id, performClick is called
        // on target.
        when (actionId) {
            0 -> {
                // Example: with the last accepted click at 1000 ms, a click at 1300 ms gives 300,
                // which is under 400, so it is dropped.
                if (android.os.SystemClock.elapsedRealtime() -
                    lastClickTime.element >= 400L
                ) {
                    lastClickTime.element = android.os.SystemClock.elapsedRealtime()
                    (target as Function1<View, Unit>).invoke(view)
                }
            }
            1 -> {
                if (android.os.SystemClock.elapsedRealtime() -
                    lastClickTime.element >= 400L
                ) {
                    lastClickTime.element = android.os.SystemClock.elapsedRealtime()
                    (
                        (
                            (target as CallSessionState).viewModel()
                                as ErrorViewState
                        ).backAction as BackAction
                    ).handleEvent(SuccessState)
                }
            }
            else -> {
                if (android.os.SystemClock.elapsedRealtime() -
                    lastClickTime.element >= 400L
                ) {
                    lastClickTime.element = android.os.SystemClock.elapsedRealtime()
                    (target as BnplButtonCompositeView).performClick()
                }
            }
        }
    }
}
