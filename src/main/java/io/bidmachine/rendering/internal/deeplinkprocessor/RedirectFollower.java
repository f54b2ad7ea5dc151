/*
 * Follows an HTTP redirect chain for a link and falls back when the chain fails. onResponse treats
 * a null response or a 204 as a direct failure; a 4xx or 5xx code or an unusable Location is
 * routed to a new follower's onResult. Otherwise it opens the first Location header with that new
 * follower as the listener, so every hop repeats the same checks. onResult tracks
 * primaryTrackingUrl on success and posts the result on the main thread. On failure it tries the
 * uri's fallbackUrl query parameter.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.media3.extractor.ts.d0_2;
import io.bidmachine.rendering.utils.LinkUtils;
import io.bidmachine.util.ColorUtils;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.Result2;
import io.bidmachine.util.ResultListener;
import io.bidmachine.util.StringNormalizer;
import io.bidmachine.util.network.ResponseListener;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class RedirectFollower implements ResponseListener, ResultListener {

    public RedirectFollower(Context context, Uri uri, ResultListener callback, int kind) {
        this.uri = uri;
        this.callback = callback;
        // These getClass calls throw NullPointerException when the context or its application
        // context is null.
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        // Only the application context is kept, so a long redirect chain does not hold on to the
        // caller's context.
        this.context = applicationContext;
    }

    // Follows the fallback url if the primary uri has failed
    @Override
    public void onResult(Result2 result) {
        boolean success = result.success;
        final ResultListener callback = this.callback;
        final Uri uri = this.uri;
        if (success) {
            // Tracking happens only on success; a missing primaryTrackingUrl parameter passes null
            // to trackUrl.
            LinkUtils.trackUrl(uri.getQueryParameter("primaryTrackingUrl"));
            MainThread.postResult(result, callback);
            return;
        }
        String fallbackUrlString = uri.getQueryParameter("fallbackUrl");
        Result2 failureResult = Result2.FAILURE;
        // A null or empty fallbackUrl ends the chain with FAILURE sent to the original callback.
        if (fallbackUrlString == null || fallbackUrlString.length() == 0) {
            MainThread.postResult(failureResult, callback);
            return;
        }

        Uri fallbackUrl = null;
        // Any exception from normalizing or parsing leaves fallbackUrl null, which is then
        // reported as FAILURE.
        try {
            String normalizedFallbackStr = StringNormalizer.normalize(fallbackUrlString);
            fallbackUrl = Uri.parse(normalizedFallbackStr);
        } catch (Throwable ignored) {}

        if (fallbackUrl == null) {
            MainThread.postResult(failureResult, callback);
            return;
        }

        Uri redirectedUri = uri;
        // The fallback is opened with the original uri and callback handed on, not with this
        // follower.
        d0_2 redirectFollower = new d0_2(3, redirectedUri, callback);
        LinkUtils.openUri(context, fallbackUrl, redirectFollower);
    }

    // Follows the redirect location of the response
    @Override
    public void onResponse(androidx.compose.foundation.lazy.layout.d0_2 response) {
        final Result2 result = Result2.FAILURE;

        if (response == null) {
            MainThread.postResult(result, this.callback);
            return;
        }

        // A 204 fails straight to the original callback and skips the fallbackUrl, unlike the
        // error codes below.
        if (response.d == 204) {
            MainThread.postResult(result, this.callback);
            return;
        }

        // Failures from here on go through this follower's onResult, so they try the fallbackUrl
        // before failing. The same follower also receives the response of the next hop.
        RedirectFollower primaryFallbackCallback = new RedirectFollower(this.context, this.uri, this.callback, 1);

        int code = response.d;
        // For example, 404 or 503 goes to the fallback path and 599 does too, while 600 does not.
        // Codes other than 204 below 400 continue to the Location header.
        if (400 <= code && code < 600) {
            MainThread.postResult(result, primaryFallbackCallback);
            return;
        }

        Uri nextUri = null;

        // We can receive more than 1 value for the "Location", so we take the first one
        Map headers = (Map) response.f;
        // A missing header map or Location entry leaves locationHeader null, which is handled as
        // an unusable redirect.
        String locationHeader = (headers == null || (headers.get("Location")) == null) ? null
                : (String) CollectionsKt.firstOrNull((List) headers.get("Location"));
        if (locationHeader != null) {
            try {
                // Parse errors are swallowed and treated the same as a missing Location.
                nextUri = ColorUtils.parseUri(locationHeader);
            } catch (Throwable ignored) {
            }
        }

        if (nextUri == null) {
            MainThread.postResult(result, primaryFallbackCallback);
            return;
        }

        Context context = this.context;
        ResultListener redirectFollower = primaryFallbackCallback;

        LinkUtils.openUri(context, nextUri, redirectFollower);
    }

    public final Uri uri;
    public final ResultListener callback;
    public final Context context;
}
