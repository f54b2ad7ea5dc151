/*
 * Receives the page's answer about the space below its first text or email input and, if the
 * keyboard would cover that input, lifts the document by the difference.
 */
package app.holder;

import android.app.Fragment;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import util.StringUtils;
import games.my.mrgs.MRGSLog;

public final class ViewportOffsetCallback implements ValueCallback {
    public final KeyboardLayoutListener listener;
    public final int keyboardHeight;

    public ViewportOffsetCallback(KeyboardLayoutListener listener, int keyboardHeight) {
        this.listener = listener;
        this.keyboardHeight = keyboardHeight;
    }

    @Override
    public final void onReceiveValue(Object o) {
        String s = (String)o;
        MRGSLog.d("Coppa web view visible value: " + s);
        int i = CoppaDialogFragment.DEFAULT_MODE;
        // evaluateJavascript yields "null" when the script returns nothing, for example with no
        // matching input; that and empty answers are ignored.
        if (StringUtils.isNotEmpty(s) && !s.equals("null") && !s.equals("\"\"")) {
            int y = (int)Double.parseDouble(s);
            KeyboardLayoutListener keyboard = this.listener;
            Fragment fragment = keyboard.fragment;
            WebView webView = keyboard.webView;
            double density = (double)fragment.getResources().getDisplayMetrics().density;
            // Converts the keyboard height from pixels to CSS pixels: 900 px at density 3 gives m
            // = 300. With y = 120 the input is covered and elevation is 180, so a 40 px tall input
            // makes the root's bottom 220px.
            int m = (int)((double)this.keyboardHeight / density);
            if (y < m && webView.getProgress() == 100) {
                int elevation = m - y;
                webView.evaluateJavascript("javascript:(function(){ function offsetInput(input){   var offsetHeight = parseInt(" + elevation + " + input.clientHeight);   document.firstElementChild.style.position = 'relative';   document.firstElementChild.style.bottom = offsetHeight + 'px';};var elements = document.querySelectorAll('input');for(var i = 0; i < elements.length; i++){   if(elements[i].type.toLowerCase() == 'text' || elements[i].type.toLowerCase() == 'email'){       elements[i].addEventListener('focus', offsetInput(elements[i]));   }};})()", null);
            }
        }

    }
}
