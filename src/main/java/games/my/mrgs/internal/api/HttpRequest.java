/*
 * Immutable request description built from a RequestBuilder; ConnectionInterceptor reads it to
 * open the connection and HttpRequests serializes it. newBuilder copies it back into a builder, so
 * a changed request, such as one with a new URL, can be made without touching this one.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.foundation.lazy.layout.d0_2;

import common.NameValuePair;

import java.net.URL;
import java.util.ArrayList;

public final class HttpRequest {
    @NonNull public final URL url;
    @NonNull public final Method method;
    @NonNull public final MediaType mediaType;
    @NonNull public final ArrayList<NameValuePair> headers;
    @Nullable public final d0_2 body;
    public final boolean persistent;
    @Nullable public final RetryConfiguration retryConfig;
    @Nullable public final TimeoutConfig timeouts;

    public HttpRequest(RequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.mediaType = builder.mediaType;
        // The builder's header list is kept by reference, so later changes to that builder's list
        // show up here.
        this.headers = builder.headers;
        this.body = builder.body;
        this.persistent = builder.persistent;
        this.retryConfig = builder.retryConfig;
        this.timeouts = builder.timeouts;
    }

    @NonNull
    public final RequestBuilder newBuilder() {
        // The int constructor sets no defaults, so every field is assigned below; only headers get
        // a fresh list, while body, retryConfig and timeouts are shared.
        RequestBuilder result = new RequestBuilder(0);
        result.url = this.url;
        result.method = this.method;
        result.mediaType = this.mediaType;
        result.headers = new ArrayList(this.headers);
        result.body = this.body;
        result.persistent = this.persistent;
        result.retryConfig = this.retryConfig;
        result.timeouts = this.timeouts;
        return result;
    }
}
