/*
 * Static helpers around HttpRequest: header checks, duration validation, rewriting the project id
 * in a URL path, and a JSON form used by RequestStorage. toJson and parseRequest are a pair. Enum
 * values are stored as ordinals and the body as Base64, so reordering Method or MediaType
 * constants changes how stored requests load. Only url, media type, method, persistent flag and
 * body survive the round trip; headers, retry configuration and timeouts come back empty or null.
 */
package games.my.mrgs.internal.api;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.foundation.lazy.layout.d0_2;

import common.NameValuePair;
import util.StringUtils;


import games.my.mrgs.MRGSLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import result.Either;

import fingerprint.collect.PipelineFunctions;

public abstract class HttpRequests {

    public static final int defaultValue = 0;

    @Nullable
    static final d0_2 EMPTY_REQUEST_BODY = d0_2.g(null, new byte[]{});

    public static boolean hasCompressedEncoding(@NonNull List<NameValuePair> headers) {
        // Only the first Content-Encoding header counts, and the name match is case-sensitive.
        Either encodingHeader = Either.EMPTY;
        for (NameValuePair header : headers) {
            if (((String) header.name).equals("Content-Encoding")) {
                encodingHeader = Either.of(header);
                break;
            }
        }
        // True only for an encoding other than identity or gzip, compared ignoring case: "br"
        // gives true, "GZIP" gives false, and no header gives false.
        return encodingHeader.isPresent() &&
                !((String) ((NameValuePair) encodingHeader.get()).value).equalsIgnoreCase("identity") &&
                !((String) ((NameValuePair) encodingHeader.get()).value).equalsIgnoreCase("gzip");
    }

    /**
     * Converts a non-negative duration to whole milliseconds that fit in an int; the zero after
     * each PipelineFunctions call is returned only if that call returns.
     */
    public static int checkedDuration(@NonNull String name, long duration, @NonNull TimeUnit unit) {
        if (duration < 0) {
            PipelineFunctions.throwIllegalArgument(name + " < 0");
            return 0;
        }
        if (unit == null) {
            PipelineFunctions.throwNullPointer("unit == null");
            return 0;
        }
        // For example, 3,000,000 seconds is 3e9 ms, above Integer.MAX_VALUE, while 500
        // microseconds truncate to 0 ms although the duration is positive; both are reported.
        long millis = unit.toMillis(duration);
        if (millis > (long) Integer.MAX_VALUE) {
            PipelineFunctions.throwIllegalArgument(name + " too large.");
            return 0;
        }
        if (millis == 0 && duration > 0) {
            PipelineFunctions.throwIllegalArgument(name + " too small.");
            return 0;
        }
        return (int) millis;
    }

    @NonNull
    public static HttpRequest parseRequest(@NonNull JSONObject reqToSend) throws MalformedURLException {
        final URL url = new URL(reqToSend.optString("url"));
        // A missing key yields index -1 and an ArrayIndexOutOfBoundsException; an ordinal past the
        // last constant fails the same way.
        final Method method = Method.values()[reqToSend.optInt("method", -1)];
        final MediaType mediaType = MediaType.values()[reqToSend.optInt("media_type", -1)];
        final boolean persistent = reqToSend.optBoolean("persistent", false);
        // "-1" marks an absent body, matching toJson, which omits the key when there is no body.
        final String bodyStr = reqToSend.optString("body", "-1");
        final d0_2 body = bodyStr.equals("-1") ?
                null : d0_2.g(mediaType, Base64.decode(bodyStr, Base64.DEFAULT));
        final RequestBuilder builder = new RequestBuilder();
        builder.url = url;
        builder.mediaType = mediaType;
        // method applies RequestBuilder's rules, so a stored GET with a body or a POST without one
        // is reported there.
        builder.method(method, body);
        builder.persistent = persistent;
        return builder.build();
    }

    public static boolean isValidHeaderValue(String value) {
        try {
            // A value longer than 16 characters is cut to its first 15 before checking; values of
            // 16 or fewer are checked whole.
            if (value.length() > 16) {
                value = value.substring(0, 15);
            }
            for (int offset = 0; offset < value.length(); ) {
                final int cp = Character.codePointAt(value, offset);
                // Control characters that count as whitespace, such as tab, pass; others, such as
                // NUL, reject the value. A null value ends in the catch and returns false.
                if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) {
                    return false;
                }
                offset += Character.charCount(cp);
            }
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    public static HttpRequest replaceProjectId(String newProjectId, HttpRequest request) {
        final URL url = request.url;
        if (StringUtils.isEmpty(newProjectId)) {
            MRGSLog.error("Couldn't modify request, cause: projectId cannot be null or empty.");
            return request;
        }

        // The leading slash yields an empty first element, so index 2 is the second path segment:
        // "/v1/123/events" splits into "", "v1", "123", "events".
        final String[] paths = url.getPath().split("/");

        if (paths.length < 3) {
            MRGSLog.d("Couldn't modify request, cause: too short path: " + url.getPath());
            return request;
        }
        final String projectId = paths[2];

        if (StringUtils.isEmpty(projectId)) {
            return request;
        }

        // Only a numeric segment is treated as a project id; anything else leaves the request as
        // it is.
        try {
            Integer.parseInt(projectId);
        } catch (Exception exc) {
            return request;
        }

        if (projectId.equals(newProjectId)) {
            return request;
        }

        try {
            paths[2] = newProjectId;
            // Continuing the example with "456", the path becomes "/v1/456/events/". A trailing
            // slash is always added, and split drops empty trailing elements, so an existing one
            // is not doubled.
            final String modifiedPath = String.join("/", paths) + "/";
            // The other URL parts carry over unchanged, and a port of -1 stays undefined in the
            // URI.
            final URI newUri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), modifiedPath, url.getQuery(), url.getRef());
            MRGSLog.d("Request " + url + " will be sent to " + newProjectId + " project.");
            final RequestBuilder builder = request.newBuilder();
            final URL newUrl = newUri.toURL();
            if (newUrl == null) {
                throw new NullPointerException("url == null");
            }
            builder.url = newUrl;
            return builder.build();
        } catch (Exception exc) {
            MRGSLog.error("Couldn't modify request, cause: ", exc);
            return request;
        }
    }

    @NonNull
    public static JSONObject toJson(@NonNull HttpRequest httpRequestToSend) throws IOException, JSONException {
        final JSONObject req = new JSONObject();
        req.put("url", httpRequestToSend.url.toString());
        req.put("media_type", httpRequestToSend.mediaType.ordinal());
        req.put("method", httpRequestToSend.method.ordinal());
        req.put("persistent", httpRequestToSend.persistent);
        if (httpRequestToSend.body != null) {
            final d0_2 body = httpRequestToSend.body;
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write((byte[]) body.f, 0, body.d);
            // Base64.DEFAULT inserts line breaks, which Base64.decode in parseRequest accepts.
            req.put("body", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        }
        return req;
    }
}
