package io.bidmachine.rendering.utils;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * {@link WebChromeClient} with an empty
 * {@link WebChromeClient#getVisitedHistory} implementation.
 */
public abstract class SilentWebChromeClient extends WebChromeClient {

    /**
     * Final, so subclasses cannot supply visited history; the callback is never invoked.
     */
    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        // Intentionally left empty
    }

}
