package io.bidmachine.media3.extractor.ts

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Shrinker-merged callbacks picked by kind. Kind 22 (the SDK's screens): keeps the screen's content
 * above the navigation bar and the keyboard.
 */
class a_2(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime()).bottom
        v.updatePadding(bottom = bottom)
        return insets
    }
}
