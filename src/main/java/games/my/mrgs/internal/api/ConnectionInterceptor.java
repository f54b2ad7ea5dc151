/*
 * Performs the network exchange with HttpURLConnection at the end of an interceptor chain.
 * intercept opens the connection, applies timeouts, headers and method, picks the media type and
 * hands off to executeRequest. executeRequest writes the body through writeBody, waits for the
 * status code, and copies status, headers and body text into a ResponseBuilder. It then closes the
 * stream and disconnects in every case. A per-request TimeoutConfig value above zero wins over the
 * chain's default.
 */
package games.my.mrgs.internal.api;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.compose.foundation.lazy.layout.d0_2;

import common.NameValuePair;
import util.StringUtils;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.utils.ThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import fingerprint.collect.PipelineFunctions;

public final class ConnectionInterceptor implements Interceptor2 {
    /**
     * Fixed once per class load from the clock, so every multipart request in the process shares
     * this string; writeBody adds it only to the Content-Type header, and the body bytes are
     * written as given.
     */
    public static final String boundary = "mrgsclient-" + System.currentTimeMillis();


    public static void writeBody(HttpURLConnection conn, HttpRequest request, MediaType mediaType) throws IOException {
        // Without a body nothing is sent and no Content-Type is set, which is the case for GET
        // built through RequestBuilder.
        if (request.body != null) {
            conn.setDoOutput(true);
            String contentType = mediaType.toString();
            // Enum constants compare by identity; the header then reads like "multipart/form-data;
            // charset=utf-8;boundary=mrgsclient-" followed by the millis.
            if (mediaType == MediaType.MULTIPART_FORM) {
                contentType += ";boundary=" + boundary;
            }
            conn.addRequestProperty("Content-Type", contentType);
            try {
                final d0_2 body = request.body;
                // Writes the first body.d bytes of the cast array, starting at offset 0.
                conn.getOutputStream().write((byte[]) body.f, 0, body.d);
                StringUtils.closeQuietly(conn.getOutputStream());
            } catch (IOException ce) {
                MRGSLog.error("Error adding POST body", ce);
                throw ce;
            }
        }
    }

    public static HttpResponse executeRequest(HttpURLConnection urlConnection, Chain chain, HttpRequest request, MediaType mediaType) throws IOException {

        final ResponseBuilder responseBuilder = new ResponseBuilder();
        responseBuilder.request = request;

        InputStream inputStream = null;
        try {
            writeBody(urlConnection, request, mediaType);

            final TimeoutConfig timeouts = request.timeouts;
            // The request's write timeout wins when above zero, otherwise the chain's is used:
            // writeTimeout 0 with a chain value of 5000 gives 5000 ms. It bounds only the wait for
            // the status code below.
            final long timeout = (timeouts != null && timeouts.writeTimeout > 0) ? timeouts.writeTimeout : chain.writeTimeout;
            final StringBuilder result = new StringBuilder();
            // Taken after the body is written, so sentAt excludes upload time.
            final long millis = System.currentTimeMillis();

            final int response;
            // With a positive timeout, getResponseCode runs on a background thread and get waits
            // at most that many milliseconds; a TimeoutException lands in the Throwable handler
            // and becomes an IOException. With zero or less, this thread blocks in
            // getResponseCode.
            if (timeout > 0) {
                final FutureTask<Integer> task = new FutureTask<>(() -> {
                    return urlConnection.getResponseCode();
                });
                ThreadUtils.invokeInBackground(task);
                response = task.get(timeout, TimeUnit.MILLISECONDS);
            } else {
                response = urlConnection.getResponseCode();
            }

            final long millisAfter = System.currentTimeMillis();

            // getResponseCode returns -1 when no status code can be read from the reply.
            if (response == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            responseBuilder.code = response;
            responseBuilder.message = urlConnection.getResponseMessage();
            responseBuilder.sentAt = millis;
            responseBuilder.receivedAt = millisAfter;

            for (Map.Entry<String, List<String>> e : urlConnection.getHeaderFields().entrySet()) {
                // The status line is listed under a null key and is skipped; only the first value
                // of each header is kept, so later values of a repeated header are dropped.
                if (e.getKey() == null) continue;
                final String key = e.getKey();
                final String value = e.getValue().get(0);
                responseBuilder.headers.add(new NameValuePair(key, value));
            }

            // Status 200 reads the normal stream; every other code reads the error stream, which
            // may be null and then gives an empty body.
            if (response == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
            } else {
                inputStream = urlConnection.getErrorStream();
            }

            if (inputStream != null)
                result.append(readStream(inputStream));
            // The body is always a non-null string, possibly empty, which satisfies Chain's check
            // for a body.
            responseBuilder.body = result.toString();
            return responseBuilder.build();
        } catch (IOException ie) {
            MRGSLog.error(ie.getMessage(), ie);
            throw ie;
        } catch (Throwable t) {
            MRGSLog.error(t.getMessage(), t);
            throw new IOException(t.getMessage(), t);
        } finally {
            // Runs on success and on failure, so the connection opened in intercept is released
            // here.
            try {
                StringUtils.closeQuietly(inputStream);
                urlConnection.disconnect();
            } catch (Exception exc) {
                MRGSLog.error(exc.getMessage(), exc);
            }
        }
    }

    @NonNull
    @Override
    public HttpResponse intercept(@NonNull Chain chain) throws IOException {
        final HttpRequest request = chain.request;
        final TimeoutConfig timeouts = request.timeouts;
        final Method method = request.method;
        // Each timeout falls back to the chain value when the request has no TimeoutConfig or sets
        // zero or less; the long is narrowed to int for HttpURLConnection.
        final long connectTimeout = (timeouts != null && timeouts.connectTimeout > 0)
                ? timeouts.connectTimeout : chain.connectTimeout;
        final long readTimeout = (timeouts != null && timeouts.readTimeout > 0)
                ? timeouts.readTimeout : chain.readTimeout;
        final HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // Uses the process-wide redirect default rather than a per-request choice.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        connection.setConnectTimeout((int) connectTimeout);
        connection.setReadTimeout((int) readTimeout);
        connection.setUseCaches(false);
        connection.setRequestMethod(method.toString());
        for (final NameValuePair header : request.headers) {
            connection.addRequestProperty((String) header.name, (String) header.value);
        }
        // Asks the server not to keep the socket open, in line with the disconnect in
        // executeRequest.
        connection.addRequestProperty("Connection", "close");

        switch (method) {
            case POST: {
                final d0_2 body = request.body;
                // A media type carried by the body wins over the request's own; GET and DELETE
                // always pass text/plain, which only takes effect if they carry a body.
                final MediaType type = (body != null && body.e != null) ? (MediaType) body.e : request.mediaType;
                return executeRequest(connection, chain, request, type);
            }
            case GET:
            case DELETE: {
                return executeRequest(connection, chain, request, MediaType.TEXT_PLAIN);
            }
        }
        // HEAD, the one Method constant without a case, ends up here.
        PipelineFunctions.throwWithValue(method, "Unknown request method: ");
        return null;
    }

    public static String readStream(InputStream inputStream) {
        // InputStreamReader uses the platform default charset; readLine drops line terminators, so
        // lines are joined without separators before the final trim.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        final StringBuilder result = new StringBuilder();

        try {
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            Log.e("MRGService", e.getMessage(), e);
        } finally {
            StringUtils.closeQuietly(reader);
            StringUtils.closeQuietly(inputStream);
        }

        return result.toString().trim();
    }
}
