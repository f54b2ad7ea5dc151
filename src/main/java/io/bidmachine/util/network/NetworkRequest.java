/*
 * execute runs request on the given executor and then calls the listener, if set, on that
 * executor's thread with the response, or with null when anything threw. request opens an
 * HttpURLConnection with automatic redirects off, sends the method and headers, and builds the
 * response object from the status code, the whole body and the header fields.
 */
package io.bidmachine.util.network;

import androidx.compose.foundation.lazy.layout.d0_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The ad SDK's HTTP request: sends the method and headers to the url on an executor and hands the
 * response (or null on failure) to the listener.
 */
public final class NetworkRequest {

    /**
     * A cached pool makes threads as needed and reuses idle ones, so concurrent requests do not
     * wait on each other.
     */
    public static final Executor defaultExecutor = Executors.newCachedThreadPool();

    public final String url;
    public final Method method;
    public final HashMap<String, String> headers;
    public final HashMap<String, String> metrics;
    public final Redirect redirect;
    public final Object timeout;
    public final Object body;
    public final Object supplier;
    public final Object handler;
    public final ResponseListener listener;

    public NetworkRequest(String url, Method method, HashMap<String, String> headers, HashMap<String, String> metrics,
                          Redirect redirect, Object timeout, Object body, Object supplier, Object handler,
                          ResponseListener listener) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.metrics = metrics;
        this.redirect = redirect;
        this.timeout = timeout;
        this.body = body;
        this.supplier = supplier;
        this.handler = handler;
        this.listener = listener;
    }

    public void execute(Executor executor) {
        executor.execute(() -> {
            d0_2 response;
            try {
                response = request(url);
            } catch (Throwable throwable) {
                response = null;
            }
            if (listener != null) {
                listener.onResponse(response);
            }
        });
    }

    private d0_2 request(String target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            // Off so a 3xx reaches the check below: with Redirect.None it goes to the listener as
            // it is.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(method.methodName);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // This sends the request; a connection or I/O failure throws out to execute, which
            // reports null.
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (redirect == Redirect.Manual && code >= 300 && code < 400 && location != null
                    && location.startsWith("http")) {
                return request(location);
            }
            // From 400 up the body is on the error stream, which may be null; the body is then
            // empty.
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (stream != null) {
                byte[] buffer = new byte[8192];
                for (int read; (read = stream.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
                stream.close();
            }
            return new d0_2(code, bytes.toByteArray(), connection.getHeaderFields());
        } finally {
            // Also runs after a followed redirect returns, so each connection in the chain is
            // released.
            connection.disconnect();
        }
    }
}
