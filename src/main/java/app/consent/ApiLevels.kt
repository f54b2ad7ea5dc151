package app.consent

import android.view.ViewTreeObserver

/**
 * The agreement dialog's window focus listener: the web view takes the focus back with the window.
 */
internal class ApiLevels(private val fragment: GdprDialogFragment) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && fragment.isAdded) {
            fragment.webView.requestFocus()
        }
    }
}
