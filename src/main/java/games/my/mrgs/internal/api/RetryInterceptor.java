package games.my.mrgs.internal.api;

import helpers.Utils;

import common.NameValuePair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tags every request and retries failed responses, linking each retry to the request it replaces.
 */
public final class RetryInterceptor implements Interceptor {
    @Override // games.my.mrgs.internal.api.Interceptor
    public final HttpResponse intercept(Chain chain) throws IOException {
        HttpRequest request = chain.request;
        RequestBuilder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("User-Agent", "MRGSHTTPRequest");
        RequestBuilder idBuilder = requestBuilder.build().newBuilder();
        idBuilder.addHeader("mrgs-request-unique-id", Utils.generateRequestId());
        HttpRequest currentRequest = idBuilder.build();
        HttpResponse response = chain.proceed(currentRequest);
        int attempt = 0;
        while (true) {
            int code = response.code;
            ArrayList headers = currentRequest.headers;
            // At most three retries, so four calls in all. The fourth response is returned
            // whatever its code.
            if (attempt >= 3) {
                return response;
            }
            boolean shouldRetry;
            // 200, 400 and 404 are final; other codes are retried unless the request's policy declines.
            if (code != 200 && code != 400 && code != 404) {
                RetryPolicy retryPolicy = request.retryPolicy;
                if (retryPolicy == null) {
                    shouldRetry = true;
                } else {
                    RetryScope scope = new RetryScope();
                    // The policy always sees the original request, not the retried copy with the
                    // added headers.
                    shouldRetry = (Boolean) retryPolicy.shouldRetry.invoke(scope, request, response);
                }
            } else {
                shouldRetry = false;
            }
            if (!shouldRetry) {
                break;
            }
            attempt++;
            // Linear backoff of 3 s, 6 s, then 9 s, which is up to 18 s of sleeping in total.
            long delay = 3000L * attempt;
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
            // Finds the unique-id header of the request that just failed. previousId stays null if
            // none is found.
            Iterator iterator = headers.iterator();
            NameValuePair previousId;
            do {
                if (!iterator.hasNext()) {
                    previousId = null;
                    break;
                }
                previousId = (NameValuePair) iterator.next();
            } while (!((String) previousId.name).equals("mrgs-request-unique-id"));
            // The old id is taken out of the failed request's headers before the retry is built
            // from it.
            if (previousId != null) {
                headers.remove(previousId);
            }
            // For example, "code: 503 message: Service Unavailable".
            String failReason = "code: " + code + " message: " + response.message;
            RequestBuilder retryBuilder = currentRequest.newBuilder();
            retryBuilder.addHeader("mrgs-request-unique-id", Utils.generateRequestId());
            // An empty string is sent when the failed request had no unique id.
            retryBuilder.addHeader("mrgs-previous-request-identifier", previousId != null ? (String) previousId.value : "");
            retryBuilder.addHeader("mrgs-previous-request-fail-reason", failReason);
            currentRequest = retryBuilder.build();
            response = chain.proceed(currentRequest);
        }
        return response;
    }
}
