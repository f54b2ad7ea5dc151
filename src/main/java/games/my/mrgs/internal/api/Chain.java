/*
 * Walks a request through an ordered list of Interceptor2 objects. Each proceed call builds a copy
 * of the chain with index plus one, hands it to the interceptor at the current index, and checks
 * that a non-null response with a body comes back. The timeouts travel unchanged down the chain,
 * so ConnectionInterceptor can fall back to them when a request sets none.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.IOException;
import java.util.ArrayList;

public final class Chain {

    @NonNull public final HttpRequest request;
    @NonNull public final HttpCall call;
    /**
     * Raw list; proceed casts each element to Interceptor2.
     */
    @NonNull public final ArrayList interceptors;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final int index;

    public Chain(@NonNull HttpRequest request,
          @NonNull HttpCall call,
          @NonNull ArrayList interceptors,
          int connectTimeout,
          int readTimeout,
          int writeTimeout,
          int index) {
        this.request = request;
        this.call = call;
        this.interceptors = interceptors;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.index = index;
    }

    @NonNull
    public final HttpResponse proceed(@NonNull HttpRequest request) throws IOException {
        // A chain whose index equals the list size has no interceptor left, so the last
        // interceptor has to answer without calling proceed again.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }

        // Call the next interceptor in the chain.
        final Chain next = new Chain(
                request,
                call,
                interceptors,
                connectTimeout,
                readTimeout,
                writeTimeout,
                index + 1);
        // The interceptor at this index receives the next chain, so its own proceed call moves one
        // step further; the request passed in here, not this.request, is the one forwarded.
        final Interceptor2 interceptor = (Interceptor2) interceptors.get(index);
        final HttpResponse response = interceptor.intercept(next);

        // Confirm that the interceptor returned a response.
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }

        // Confirm that the response has a body.
        if (response.body == null) {
            throw new IllegalStateException("interceptor " + interceptor + " returned a response with no body");
        }

        return response;
    }
}
