/*
 * Inflates the helper list item layout and wraps its views in a SpayRvItemHelperBinding. The view
 * is inflated detached and is added to the group only when asked. The required views are checked
 * in this order: icon, content text, header text, icon container. The first one that is absent is
 * reported with its resource name through ThrowingPredicate, and then null is returned.
 */
package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrorel.game.free.superfarmers.R
import app.dispatch3.ThrowingPredicate
import io.bidmachine.media3.common.audio.c_2
import spay.sdk.view.CardLogoCompositeView

object HelperItemBindingInflater {
    operator fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): SpayRvItemHelperBinding? {
        // Inflating with false returns the item's own view rather than the parent, so it can be
        // cast to ConstraintLayout below.
        val view = inflater.inflate(R.layout.spay_rv_item_helper, group, false)
        if (attachToParent) {
            // When attachToParent is true, group must not be null.
            group!!.addView(view)
        }
        val helperContentIcon = c_2.x(R.id.spay_srih_aciv_helper_icon, view) as AppCompatImageView?
        if (helperContentIcon != null) {
            val helperContent = c_2.x(R.id.spay_srih_actv_helper_content, view) as AppCompatTextView?
            if (helperContent != null) {
                val helperTitle = c_2.x(R.id.spay_srih_actv_helper_header, view) as AppCompatTextView?
                if (helperTitle != null) {
                    val root = view as ConstraintLayout
                    val helperIconContainer = c_2.x(R.id.spay_srih_clcv_helper_icon, view) as CardLogoCompositeView?
                    if (helperIconContainer != null) {
                        // The root ConstraintLayout fills both the first and the last constructor
                        // slot. The icon container is only checked for presence and is not passed
                        // in.
                        return SpayRvItemHelperBinding(root, helperContentIcon, helperContent, helperTitle, root)
                    }
                    val name = view.resources.getResourceName(R.id.spay_srih_clcv_helper_icon)
                    ThrowingPredicate.throwNullPointer("Missing required view with ID: $name")
                    return null
                } else {
                    val name = view.resources.getResourceName(R.id.spay_srih_actv_helper_header)
                    ThrowingPredicate.throwNullPointer("Missing required view with ID: $name")
                    return null
                }
            } else {
                val name = view.resources.getResourceName(R.id.spay_srih_actv_helper_content)
                ThrowingPredicate.throwNullPointer("Missing required view with ID: $name")
                return null
            }
        } else {
            val name = view.resources.getResourceName(R.id.spay_srih_aciv_helper_icon)
            ThrowingPredicate.throwNullPointer("Missing required view with ID: $name")
            return null
        }
    }
}
