package io.bidmachine.util.network;

/**
 * Gets the response of a NetworkRequest: its status code (d), body bytes (e) and header fields
 * (f), or null when the request failed.
 */
public interface ResponseListener {

    void onResponse(androidx.compose.foundation.lazy.layout.d0_2 response);
}
