/*
 * Logs every WebView console message at debug level as its level and text, then returns the base
 * client's result, so console handling otherwise stays default.
 */
package app.holder;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        ConsoleMessage.MessageLevel level = message.messageLevel();
        String text = message.message();
        StringBuilder builder = (new StringBuilder()).append(level).append(" - ");
        builder.append(text);
        Log.d("MRGSCoppaDialog", "onConsoleMessage ".concat(builder.toString()));
        return super.onConsoleMessage(message);
    }
}
