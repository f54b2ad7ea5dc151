/*
 * Fragment whose view is the spay_layout_empty layout, returned as a FrameLayout; if inflation
 * gives null, the missing root view is reported and no view is returned.
 */
package app.spay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.dispatch3.ThrowingPredicate
import com.jalrorel.game.free.superfarmers.R

class EmptyLayoutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the layout root's XML layout params are not applied.
        val view = layoutInflater.inflate(R.layout.spay_layout_empty, null, false)
        if (view != null) {
            return view as FrameLayout
        }
        // The root view is missing from the inflated layout.
        ThrowingPredicate.reportMissingView("rootView")
        return null
    }
}
