/*
 * Logs each web page console message at debug level under a fixed tag, with its level and text,
 * then returns whatever the base client returns.
 */
package app.consent;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class GdprWebChromeClient extends WebChromeClient {
    public final String logTag = "MRGSGDPR";

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d(
                logTag,
                "MRGSWebViewLogger#onConsoleMessage: " + consoleMessage.messageLevel() + " - " + consoleMessage.message()
        );
        return super.onConsoleMessage(consoleMessage);
    }
}
