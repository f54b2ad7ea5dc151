/*
 * Inflates the BNPL payment list item layout and wraps its ConstraintLayout root and two
 * SPayTextView amount views in a SpayRvItemBnplPaymentBinding. Each id is passed with the root to
 * c_2.x and the result cast to SPayTextView?; a null result leaves the let block with null, and
 * the elvis branch then hands ErrorThrower a message naming the id held in missingViewId and
 * returns null.
 */
package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import spay.sdk.view.SPayTextView

object BnplPaymentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemBnplPaymentBinding? {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpayRvItemBnplPaymentBinding? {
        // Always inflated with attachToParent false so that the root itself comes back; attaching
        // is done by hand below.
        val root = inflater.inflate(R.layout.spay_rv_item_bnpl_payment, parent, false)
        if (attachToParent) {
            // Callers passing attachToParent true must pass a non-null parent, or this throws
            // NullPointerException.
            parent!!.addView(root)
        }
        // Id of the first required view that could not be found
        var missingViewId = R.id.spay_slo_tv_amount
        return root.let { view ->
            val sloTvAmount = c_2.x(R.id.spay_slo_tv_amount, view) as SPayTextView?
                ?: return@let null
            // Updated before the second lookup so a failure here reports this id rather than the
            // first one.
            missingViewId = R.id.spay_slo_tv_amount_bnpl_total
            val sloTvAmountBnplTotal = c_2.x(R.id.spay_slo_tv_amount_bnpl_total, view) as SPayTextView?
                ?: return@let null
            SpayRvItemBnplPaymentBinding(
                root = view as ConstraintLayout,
                sloTvAmount = sloTvAmount,
                sloTvAmountBnplTotal = sloTvAmountBnplTotal,
            )
        }
            ?: run {
                ErrorThrower.throwNullPointer(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(missingViewId)),
                )
                null
            }
    }
}
