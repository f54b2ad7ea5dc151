// Stand-in for the SafeDK SDK's network bridge that its build step injects around the ad SDK's
// connection calls (no registry serves it): each hook makes the call itself.
package com.safedk.android.internal.partials;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class BidMachineNetworkBridge {
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection connection) {
        connection.disconnect();
    }
}
