/*
 * Looks up the subtitle view inside the privacy sheet root by resource id each time it is invoked.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.widget.TextView
import com.jalrorel.game.free.superfarmers.R

private class SubtitleLookup(

    private val root: PrivacySheetView

) : () -> TextView {

    override fun invoke(): TextView = root.findViewById<TextView>(R.id.bmPrivacySheetSubtitle)
}
