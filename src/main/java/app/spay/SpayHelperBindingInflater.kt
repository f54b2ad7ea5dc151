/*
 * Inflates the single-helper list item and attaches it to the parent if asked. It then checks that
 * four required child views exist and wraps three of them plus the root in a binding. It returns
 * null when a check fails and the error call returns.
 */
package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrorel.game.free.superfarmers.R
import errors.throwNullPointer
import io.bidmachine.media3.common.audio.c_2
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.SPayTextView

object SpayHelperBindingInflater {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SpayRvItemSingleHelperBinding? {
        val root = inflater.inflate(R.layout.spay_rv_item_single_helper, parent, false)
        // Inflation itself never attaches the view, so attaching here requires parent to be
        // non-null whenever attach is true.
        if (attach) parent!!.addView(root)
        val aciv = c_2.x(R.id.spay_srish_aciv_helper_icon, root) as AppCompatImageView?
            ?: run {
                throwNullPointer("Missing required view with ID: ${root.resources.getResourceName(R.id.spay_srish_aciv_helper_icon)}")
                return null
            }
        val actv = c_2.x(R.id.spay_srish_actv_helper_content, root) as SPayTextView?
            ?: run {
                throwNullPointer("Missing required view with ID: ${root.resources.getResourceName(R.id.spay_srish_actv_helper_content)}")
                return null
            }
        val actv2 = c_2.x(R.id.spay_srish_actv_helper_header, root) as SPayTextView?
            ?: run {
                throwNullPointer("Missing required view with ID: ${root.resources.getResourceName(R.id.spay_srish_actv_helper_header)}")
                return null
            }
        val layout = root as ConstraintLayout
        // The card-logo view is only checked for presence; it is not passed to the binding.
        c_2.x(R.id.spay_srish_clcv_helper_icon, root) as CardLogoCompositeView?
            ?: run {
                throwNullPointer("Missing required view with ID: ${root.resources.getResourceName(R.id.spay_srish_clcv_helper_icon)}")
                return null
            }
        // The root ConstraintLayout fills both the first and the last binding slots.
        return SpayRvItemSingleHelperBinding(layout, aciv, actv, actv2, layout)
    }
}
