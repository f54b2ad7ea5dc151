/*
 * On every invoke, finds the action buttons container inside the privacy sheet root by its
 * resource id, with no caching.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.widget.LinearLayout
import com.jalrorel.game.free.superfarmers.R

private class ActionButtonsContainerLookup(

    private val root: PrivacySheetView

) : () -> LinearLayout {

    override fun invoke(): LinearLayout = root.findViewById<LinearLayout>(R.id.bmPrivacySheetActionButtonsContainer)
}
