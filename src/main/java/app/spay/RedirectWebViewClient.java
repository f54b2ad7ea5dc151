/*
 * Web client for the redirect activity that hands each navigated URL to a UriPaymentHandler,
 * together with the app token and the activity. It then leaves the load decision to the SSL
 * pinning base client.
 */
package app.spay;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import spay.sdk.RedirectActivity;

public final class RedirectWebViewClient extends SslPinningWebViewClient {
    public final RedirectActivity activity;
    public final AppToken appToken;

    public RedirectWebViewClient(RedirectActivity redirectActivity, AppToken appToken, EmptyUriLoader emptyUriLoader) {
        super(emptyUriLoader);
        activity = redirectActivity;
        this.appToken = appToken;
    }

    @Override // app.spay.SslPinningWebViewClient, android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request or URL skips the handler; the return value always comes from the base
        // class, so this override never changes whether the page loads.
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                new UriRedirectAction(url, appToken, activity);
                new UriPaymentHandler(url, appToken, activity).invoke();
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
