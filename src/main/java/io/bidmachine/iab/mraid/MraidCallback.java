/*
 * Listener interface through which an MRAID ad view reports its lifecycle to a host: readiness,
 * display, expansion, pausing, visibility, placement and orientation changes, URL openings, page
 * and touch events, log messages, errors, closing and destruction. Every method takes the
 * reporting MraidAdView as its first argument. onExpandIntention is the only method that returns a
 * value to its caller.
 */
package io.bidmachine.iab.mraid;

import android.graphics.Point;
import android.webkit.WebView;

import io.bidmachine.iab.AdError;
import io.bidmachine.rendering.model.Placement;

public interface MraidCallback {
    void onOrientationPropertiesChanged(MraidAdView mraidAdView, MraidOrientationProperties mraidJSProperties);

    void onExpanded(MraidAdView mraidAdView);

    void onImpression(MraidAdView mraidAdView);

    void onPause(MraidAdView mraidAdView);

    void onPlacementUpdated(MraidAdView mraidAdView, Placement mraidStateProperties);

    void onRenderError(MraidAdView mraidAdView, AdError mraidError);

    void onShowError(MraidAdView mraidAdView, AdError mraidError);

    void onVisibilityChanged(MraidAdView mraidAdView, boolean isViewable);

    void onOpenUrl(MraidAdView mraidAdView, String url);

    void onMessage(MraidAdView mraidAdView, String logMessage);

    void onPageEvent(MraidAdView mraidAdView, String event, WebView webView, boolean allowOpenUrl);

    void onAdReady(MraidAdView mraidAdView);

    void onTouchEvent(MraidAdView mraidAdView, String message, Point pointFromEvent);

    void onEvent(MraidAdView mraidAdView, String message);

    void onShown(MraidAdView mraidAdView);

    void onClosed(MraidAdView mraidAdView);

    boolean onExpandIntention(MraidAdView mraidAdView, WebView mraidWebView, MraidOrientationProperties mraidJSProperties, boolean isModal);

    void onError(MraidAdView mraidAdView, AdError mraidError);

    void onDestroyed(MraidAdView mraidAdView);

    void onOpened(MraidAdView mraidAdView);
}
