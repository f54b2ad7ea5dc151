/*
 * Looks up the close button inside the privacy sheet root on each invoke, with no caching.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.view.View
import com.jalrorel.game.free.superfarmers.R

private class CloseButtonLookup(
    private val root: PrivacySheetView
) : () -> View {

    override fun invoke(): View = root.findViewById<View>(R.id.bmPrivacySheetClose)
}
