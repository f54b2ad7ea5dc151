package io.bidmachine.rendering.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.bidmachine.util.Result2;
import io.bidmachine.util.ResultListener;
import io.bidmachine.util.network.Method;
import io.bidmachine.util.network.NetworkRequest;
import io.bidmachine.util.network.Redirect;

import java.util.HashMap;

/**
 * Opens a click's link in the app that handles it and sends tracking requests.
 */
public final class LinkUtils {

    private LinkUtils() {
    }

    /**
     * Starts the view of uri (a browser for a web page, the store for a store link ...) and reports
     * whether it could be started.
     */
    public static void openUri(Context context, Uri uri, ResultListener listener) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            listener.onResult(Result2.SUCCESS);
        } catch (Throwable throwable) {
            listener.onResult(Result2.FAILURE);
        }
    }

    /** Requests a tracking url; a missing or empty one is skipped. */
    public static void trackUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        new NetworkRequest(url, Method.Get, new HashMap<>(), new HashMap<>(), Redirect.Manual, null, null, null, null, null)
                .execute(NetworkRequest.defaultExecutor);
    }
}
