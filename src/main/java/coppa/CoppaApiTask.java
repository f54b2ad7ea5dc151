/*
 * Builds and sends one COPPA e-mail POST and hands its parsed result to a callback. The public
 * constructor that is used sets kind, which picks the JSON body, the path and the response type
 * built. value1 holds the e-mail or the token list, and value2 holds the language or null. The
 * request and parsing run on the thread that calls run, while the success or error callback is
 * posted to the UI thread. Any failure at any step ends in onError instead of leaving run.
 */
package coppa;

import android.util.Log;

import fingerprint.collect.HostConfig;

import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.TransferManager2;
import games.my.mrgs.internal.api.HttpCall;
import games.my.mrgs.internal.api.HttpRequest;
import games.my.mrgs.internal.api.HttpResponse;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.api.RequestBuilder;
import games.my.mrgs.internal.api.TimeoutConfig;
import games.my.mrgs.internal.utils.ThreadUtils;

import androidx.compose.foundation.lazy.layout.d0_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import coppa.response.EmailCheckResult;
import coppa.response.EmailTokenResponse;
import util.StringUtils;

/**
 * The COPPA e-mail calls to the SDK's API host, run in the background; the callback gets the
 * answer or an MRGSError with code 4 on the UI thread. Kind 0 sends the parent e-mail
 * (GdprTask's default branch: "api/{app_id}/email/create/" with the e-mail and language), kind 1
 * asks whether the stored tokens were approved (io/bidmachine/.../adform/video/b_2 kind 10,
 * missing: named like the create call, "api/{app_id}/email/check/" with the tokens).
 */
public final class CoppaApiTask implements Runnable {
    public final CoppaImpl coppa;
    /**
     * A String e-mail for kind 0 or a List of tokens for kind 1; run casts it to List only in the
     * check branch.
     */
    public final Object value1;
    public final String value2;
    public final ResultCallback callback;
    /**
     * The constructors set only 0 or 1, and any value other than 0 takes the check branch.
     */
    public final int kind;

    public CoppaApiTask(CoppaImpl coppa, String email, String lang, ResultCallback callback) {
        this(coppa, email, lang, callback, 0);
    }

    public CoppaApiTask(CoppaImpl coppa, List<String> tokens, ResultCallback callback) {
        this(coppa, tokens, null, callback, 1);
    }

    /**
     * Private, so kind always matches the type stored in value1.
     */
    private CoppaApiTask(CoppaImpl coppa, Object value1, String value2, ResultCallback callback, int kind) {
        this.coppa = coppa;
        this.value1 = value1;
        this.value2 = value2;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            JSONObject requestBodyJson = new JSONObject();
            String path;
            if (kind == 0) {
                requestBodyJson.put("email", value1);
                requestBodyJson.put("lang", value2);
                path = "api/{app_id}/email/create/";
            } else {
                // Wraps the tokens so the body carries a "tokens" JSON array; an empty list sends
                // an empty array.
                requestBodyJson.put("tokens", new JSONArray((List) value1));
                path = "api/{app_id}/email/check/";
            }
            HostConfig hostConfig = ((MRGServiceImpl) MRGService.getInstance()).hostConfig;
            RequestBuilder newBuilder = new RequestBuilder();
            // The placeholder is replaced after joining. For example, if apiUrl() returns "B/" and
            // appId is "42", the URL becomes "B/api/42/email/create/".
            newBuilder.url(hostConfig.apiUrl().concat(path).replace("{app_id}", coppa.appId));
            newBuilder.method(Method.POST, d0_2.e(MediaType.APPLICATION_JSON, requestBodyJson.toString()));
            newBuilder.timeouts = new TimeoutConfig(10000L, 0L, 0L);
            HttpRequest request = newBuilder.build();
            HttpResponse response = new HttpCall(TransferManager2.client, request).execute();
            // A non-success status is turned into an exception so it reaches the single catch
            // below, with the code and message in its text.
            if (!response.isSuccessful()) {
                throw new IllegalArgumentException("Http request failed, code: " + response.code + " message: " + response.message);
            }
            // An empty body, or one without a "response" object, also counts as a failure, and
            // neither result type is built.
            if (StringUtils.isEmpty(response.body)) {
                throw new IllegalArgumentException("Http body is empty");
            }
            JSONObject responseJson = new JSONObject(response.body);
            if (!responseJson.has("response")) {
                throw new IllegalArgumentException("Response is null");
            }
            responseJson = responseJson.getJSONObject("response");
            // result is never reassigned, so the lambda below can capture it for the UI-thread
            // post.
            Object result = kind == 0 ? new EmailTokenResponse(responseJson) : new EmailCheckResult(responseJson);
            ThreadUtils.runOnUiThread(() -> callback.onSuccess(result));
        } catch (Throwable th) {
            Log.d("MRGSCOPPA", "e-mail request failed", th);
            // Every failure maps to error code 4 with the throwable's message, which may be null.
            MRGSError error = new MRGSError(4, th.getMessage());
            ThreadUtils.runOnUiThread(() -> callback.onError(error));
        }
    }
}
