/*
 * Runnable that does one of two jobs chosen by type: 0 opens the ad view's pending URL, and any
 * other value detaches and destroys a holder's web view. The target must be of the class that its
 * type expects, or the cast in run throws ClassCastException.
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.util.ViewUtils;

public final class MraidTask implements Runnable {
    public final Object target;
    public final int type;

    public MraidTask(Object param, int param2) {
        super();
        this.target = param;
        this.type = param2;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            case 0: {
                MraidAdView adView = (MraidAdView) this.target;
                String url = adView.pendingUrl;
                // A null or empty pending URL is skipped, so running with nothing pending does
                // nothing.
                if (url != null && url.length() != 0) {
                    adView.processUrl(url, new MraidAdView$handleOpenUrl$1(adView, null));
                }
                return;
            }
            default: {
                MraidWebView mraidWebView = ((MraidWebViewHolder) this.target).webView;
                ViewUtils.removeFromParent(mraidWebView);
                mraidWebView.destroy();
                return;
            }
        }
    }
}
