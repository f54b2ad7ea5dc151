/*
 * Immutable result of one exchange, created by ResponseBuilder.build and read by interceptors and
 * callbacks. sentAt and receivedAt are wall-clock milliseconds set by ConnectionInterceptor;
 * latency and duration keep whatever the builder holds, -1 by default. newBuilder copies
 * everything back with a fresh header list, so an interceptor can derive a changed response.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class HttpResponse {
    public final HttpRequest request;
    public final int code;
    public final String message;
    public final ArrayList<common.NameValuePair> headers;
    public final String body;
    public final long sentAt;
    public final long receivedAt;
    public final long latency;
    public final long duration;

    public HttpResponse(ResponseBuilder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = builder.headers;
        this.body = builder.body;
        this.sentAt = builder.sentAt;
        this.receivedAt = builder.receivedAt;
        this.latency = builder.latency;
        this.duration = builder.duration;
    }

    public final boolean isSuccessful() {
        // Any 2xx code counts: 204 is a success, 304 is not.
        return code >= 200 && code < 300;
    }

    @NonNull
    public final ResponseBuilder newBuilder() {
        final ResponseBuilder result = new ResponseBuilder(0);
        result.request = this.request;
        result.code = this.code;
        result.message = this.message;
        result.headers = new ArrayList(this.headers);
        result.body = this.body;
        result.sentAt = this.sentAt;
        result.receivedAt = this.receivedAt;
        result.latency = this.latency;
        result.duration = this.duration;
        return result;
    }
}
