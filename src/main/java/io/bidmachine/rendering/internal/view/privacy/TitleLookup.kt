/*
 * Looks up the title view inside the privacy sheet root by resource id on each invoke.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.widget.TextView
import com.jalrorel.game.free.superfarmers.R

private class TitleLookup(

    private val root: PrivacySheetView

) : () -> TextView {

    override fun invoke(): TextView = root.findViewById<TextView>(R.id.bmPrivacySheetTitle)
}
