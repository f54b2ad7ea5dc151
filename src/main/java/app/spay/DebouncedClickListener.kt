/*
 * Click listener whose action is chosen by type, used by several list delegates and the SMS OTP
 * screen, that drops any click arriving within 400 ms of the last accepted one. Listeners given
 * the same Ref.LongRef share one debounce window. target and argument are cast to the types the
 * chosen branch expects, so a mismatch throws ClassCastException on click.
 */
package app.spay

import android.os.SystemClock
import android.view.View
import com.jalrorel.game.free.superfarmers.R
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val target: Any,
    private val argument: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0 to 3 invoke a delegate's callback with its item; any other type clears the
        // message view and sends ActionClicked to the OTP view model.
        when (type) {
            0 -> {
                val now = SystemClock.elapsedRealtime()
                // For example, with the last accepted click at 1000 ms, a click at 1350 ms is
                // ignored and one at 1400 ms passes.
                if (now - lastClickTime.element < 400L) return
                lastClickTime.element = SystemClock.elapsedRealtime()
                (target as ChannelItemDelegate).callback.invoke(argument as ChannelHolder)
            }
            1 -> {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime.element < 400L) return
                lastClickTime.element = SystemClock.elapsedRealtime()
                (target as PaymentItemDelegate2).callback.invoke(argument as MajorHelperBannerItem)
            }
            2 -> {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime.element < 400L) return
                lastClickTime.element = SystemClock.elapsedRealtime()
                (target as LoyaltyItemDelegate).callback.invoke(argument as LoyaltyItem)
            }
            3 -> {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime.element < 400L) return
                lastClickTime.element = SystemClock.elapsedRealtime()
                (target as PaymentItemDelegate).callback.invoke(argument as PaymentItem)
            }
            else -> {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime.element < 400L) return
                lastClickTime.element = SystemClock.elapsedRealtime()
                (target as BnplViewModelHolder).binding.messageView?.setText(R.string.spay_empty_string)
                (argument as SmsOtpFragment).viewModel.callback(SmsOtpEvent.ActionClicked)
            }
        }
    }
}
