/*
 * Detects the soft keyboard from layout passes and shifts the WebView page so a text or email
 * input stays visible. On show, it asks the page for the space below the first such input and
 * passes the answer, with the keyboard height, to ViewportOffsetCallback. On hide, it resets the
 * page root's bottom offset to 0.
 */
package app.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CoppaDialogFragment fragment;
    public final View rootView;
    public final WebView webView;

    public KeyboardLayoutListener(CoppaDialogFragment fragment, View rootView, WebView webView) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View rootView = this.rootView;
        int elevation = rootView.getHeight();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Keyboard height in pixels: with a 2000 px root and a visible frame from top 50 to bottom
        // 1200, i = 2000 - 1250 = 750, so the keyboard counts as shown; a result of 0 or less
        // counts as hidden.
        int i = elevation - (rect.bottom + rect.top);
        CoppaDialogFragment fragment = this.fragment;
        boolean keyboard = fragment.keyboardVisible;
        WebView webView = this.webView;
        if (i > 0) {
            // The flag is flipped even while the page is still loading, so no script runs for that
            // keyboard showing.
            if (!keyboard) {
                fragment.keyboardVisible = true;
                if (webView.getProgress() == 100) {
                    webView.evaluateJavascript("javascript:(function(){var elements = document.querySelectorAll('input');for(var i = 0; i < elements.length; i++){   if(elements[i].type.toLowerCase() == 'text' || elements[i].type.toLowerCase() == 'email'){       return (window.outerHeight - elements[i].getBoundingClientRect().bottom);   }};})()", new ViewportOffsetCallback(this, i));
                }
            }
        } else if (keyboard) {
            fragment.keyboardVisible = false;
            if (webView.getProgress() == 100) {
                webView.loadUrl("javascript:(function(){var elements = document.querySelectorAll('input');for(var i = 0; i < elements.length; i++){   if(elements[i].type.toLowerCase() == 'text' || elements[i].type.toLowerCase() == 'email'){      document.firstElementChild.style.bottom = 0 + 'px';   }};})()", null);
            }
        }

    }
}
