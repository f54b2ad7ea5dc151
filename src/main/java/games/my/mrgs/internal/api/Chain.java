package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.Assertions;
import app.dispatch3.ThrowingPredicate;

import java.io.IOException;
import java.util.ArrayList;

import app.codec.MultiAdapter;

public final class Chain {

    @NonNull public final HttpRequest request;
    @NonNull public final MultiAdapter call;
    @NonNull public final ArrayList interceptors;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final int index;

    public Chain(@NonNull HttpRequest request,
          @NonNull MultiAdapter call,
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

    /**
     * Hands the request to the interceptor at index, passing it a chain positioned at index + 1.
     * Running past the list end fails. A null response, or a response with a null body, is
     * rejected.
     */
    @NonNull
    public final HttpResponse proceed(@NonNull HttpRequest request) throws IOException {
        if (index >= interceptors.size()) {
            Assertions.fail();
            return null;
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
        final Interceptor2 interceptor = (Interceptor2) interceptors.get(index);
        final HttpResponse response = interceptor.intercept(next);

        // Confirm that the interceptor returned a response.
        if (response == null) {
            ThrowingPredicate.throwNullReturned(interceptor);
            return null;
        }

        // Confirm that the response has a body.
        if (response.body == null) {
            com.google.firebase.i.h(interceptor, " returned a response with no body", "interceptor ");
            return null;
        }

        return response;
    }
}
