/*
 * Mutable holder that ConnectionInterceptor fills field by field before build creates an
 * HttpResponse. The no-arg constructor marks the code and timings as unset with -1 and creates the
 * header list. The int constructor leaves all fields empty for HttpResponse.newBuilder to copy
 * into.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

import common.NameValuePair;

import app.dispatch3.ErrorReporter;

import java.util.ArrayList;

import fingerprint.collect.PipelineFunctions;

public final class ResponseBuilder {
    public HttpRequest request;
    public int code;
    public String message;
    public ArrayList<NameValuePair> headers;
    public String body;
    public long sentAt;
    public long receivedAt;
    public long latency;
    public long duration;

    public ResponseBuilder() {
        code = -1;
        sentAt = -1;
        receivedAt = -1;
        latency = -1;
        duration = -1;
        headers = new ArrayList<>();
    }

    public ResponseBuilder(int unused) {}

    @NonNull
    public final HttpResponse build() {
        // A response needs a request, a code of zero or more and a non-null message; body and
        // timings are not checked here.
        if (request == null) {
            PipelineFunctions.throwIllegalState("request == null");
        } else if (code < 0) {
            ErrorReporter.reportInvalidValue(code, "code < 0: ");
        } else if (message == null) {
            PipelineFunctions.throwIllegalState("message == null");
        } else {
            return new HttpResponse(this);
        }
        return null;
    }

}
