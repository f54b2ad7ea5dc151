/*
 * Inflates the card-selection header layout and wraps it in a binding. It fails through the error
 * helper when the not-enough-money text view is absent.
 */
package app.spay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalrorel.game.free.superfarmers.R
import errors.ErrorHelpers as Failures
import io.bidmachine.media3.common.audio.c_2
import spay.sdk.view.SPayTextView

object CardSelectionHeaderInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemCardSelectionHeaderBinding? {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): SpayRvItemCardSelectionHeaderBinding? {
        // Always inflates with attachToRoot false and attaches by hand afterwards, so the inflated
        // root is returned either way.
        val viewGroup = inflater.inflate(
            R.layout.spay_rv_item_card_selection_header,
            parent,
            false,
        )

        if (attachToRoot) {
            // parent must be non-null whenever attachToRoot is true, or this throws.
            parent!!.addView(viewGroup)
        }

        val viewById = c_2.x(R.id.spay_sricsh_actv_header_not_enough_money, viewGroup) as SPayTextView?
        if (viewById != null) {
            val root = viewGroup as LinearLayoutCompat
            // The same root layout fills two slots of the binding.
            return SpayRvItemCardSelectionHeaderBinding(root, viewById, root)
        }

        Failures.fail(
            "Missing required view with ID: " +
                viewGroup.resources.getResourceName(R.id.spay_sricsh_actv_header_not_enough_money),
        )
        // If Failures.fail returns, the caller receives null.
        return null
    }
}
