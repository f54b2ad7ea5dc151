/*
 * Mutable builder for HttpRequest. Callers set the public fields directly or through url, method
 * and addHeader, then call build, which checks only that url and mediaType are set. method
 * enforces the body rules for GET, HEAD and POST; assigning the fields directly skips them.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.foundation.lazy.layout.d0_2;

import common.NameValuePair;


import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

import fingerprint.collect.PipelineFunctions;

public final class RequestBuilder {

    public URL url;
    public Method method;
    public MediaType mediaType;
    public ArrayList headers;
    public d0_2 body;
    public boolean persistent;
    public RetryConfiguration retryConfig;
    public TimeoutConfig timeouts;

    /**
     * Defaults for new requests: GET, form media type, an empty header list, not persistent, and
     * no retry or timeout settings.
     */
    public RequestBuilder() {
        method = Method.GET;
        mediaType = MediaType.APPLICATION_FORM;
        headers = new ArrayList();
        persistent = false;
        retryConfig = null;
        timeouts = null;
    }

    /**
     * Headers are appended, so adding the same name twice sends both.
     */
    public final void addHeader(@NonNull String key, @NonNull String value) {
        headers.add(new NameValuePair(key, value));
    }

    public final void url(String url) {
        if (url == null) {
            PipelineFunctions.throwNullPointer("url == null");
        } else {
            try {
                // URI.create rejects bad syntax with IllegalArgumentException directly; toURL
                // failures are IOExceptions and are rethrown as IllegalArgumentException.
                final URL parsed = URI.create(url).toURL();
                if (parsed == null) {
                    throw new NullPointerException("url == null");
                }
                this.url = parsed;
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage(), e.getCause());
            }
        }
    }

    public final void method(@NonNull Method method, @Nullable d0_2 body) {
        if (method == null) {
            PipelineFunctions.throwNullPointer("method == null");
        } else if (method.toString().length() == 0) {
            PipelineFunctions.throwIllegalArgument("method.length() == 0");
        } else if (body != null && (method.toString().equals("GET") || method.toString().equals("HEAD"))) {
            PipelineFunctions.throwIllegalArgument(method, " must not have a request body.", "method ");
        } else if (body == null && method.toString().equals("POST")) {
            PipelineFunctions.throwIllegalArgument(method, " must have a request body.", "method ");
        } else {
            this.method = method;
            this.body = body;
        }
    }

    /**
     * Leaves every field null or false; HttpRequest.newBuilder uses it and fills all fields
     * itself.
     */
    public RequestBuilder(int unused) {}

    @NonNull
    public final HttpRequest build() {
        // method is not checked here; the no-arg constructor already defaults it.
        if (url == null) {
            PipelineFunctions.throwIllegalState("url == null");
        } else if (mediaType == null) {
            PipelineFunctions.throwIllegalState("MediaType == null");
        } else {
            return new HttpRequest(this);
        }
        return null;
    }

}
