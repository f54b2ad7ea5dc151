package io.bidmachine;

import android.text.TextUtils;

/**
 * The ad server's URLs; the auction URL that the init response names replaces the last one.
 */
public final class UrlProvider {

    public static volatile String auctionUrl;

    private UrlProvider() {
    }

    public static void setAuctionUrlFromInit(String endpoint) {
        if (!TextUtils.isEmpty(endpoint)) {
            auctionUrl = endpoint;
        }
    }
}
