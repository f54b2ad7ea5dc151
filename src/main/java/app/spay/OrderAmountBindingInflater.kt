/*
 * Inflates the order amount row and binds its two text views. The view is inflated without being
 * attached, then added to the group by hand when attachToParent is true. In that case a null group
 * fails at the non-null assertion. If a view is missing, the error names the first one not found;
 * for example, a missing old amount view reports spay_slo_tv_old_amount.
 */
package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import spay.sdk.view.SPayTextView

object OrderAmountBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> OrderAmountBinding? {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): OrderAmountBinding? {
        val view = inflater.inflate(R.layout.spay_rv_item_order_amount, group, false)
        if (attachToParent) group!!.addView(view)
        var missingId = R.id.spay_slo_tv_amount
        val tvAmount: SPayTextView? = c_2.x(R.id.spay_slo_tv_amount, view)
        if (tvAmount != null) {
            missingId = R.id.spay_slo_tv_old_amount
            val tvOldAmount: SPayTextView? = c_2.x(R.id.spay_slo_tv_old_amount, view)
            if (tvOldAmount != null) {
                return OrderAmountBinding(view as ConstraintLayout, tvAmount, tvOldAmount)
            }
        }
        val missingName = view.resources.getResourceName(missingId)
        ErrorThrower.throwNullPointer("Missing required view with ID: $missingName")
        return null
    }
}
