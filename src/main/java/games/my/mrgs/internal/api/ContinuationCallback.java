/*
 * Bridges an HTTP call's callback to a suspended coroutine. A failure resumes the held
 * continuation with a Result.Failure wrapping the IOException, and a response resumes it with the
 * response itself as the success value.
 */
package games.my.mrgs.internal.api;

import network.HttpCall;

import java.io.IOException;

import kotlin.Result;

public final class ContinuationCallback implements Callback {
    public final kotlinx.coroutines.k_2 continuation;

    public ContinuationCallback(kotlinx.coroutines.k_2 continuation) {
        this.continuation = continuation;
    }

    @Override // games.my.mrgs.internal.api.Callback
    public final void onFailure(HttpCall call, IOException exception) {
        kotlinx.coroutines.k_2 continuation = this.continuation;
        // A continuation that is no longer active is not resumed, so a callback that arrives late
        // is dropped.
        if (continuation.isActive()) {
            continuation.resumeWith(new Result.Failure(exception));
        }
    }

    @Override // games.my.mrgs.internal.api.Callback
    public final void onResponse(HttpCall call, HttpResponse response) {
        kotlinx.coroutines.k_2 continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(response);
        }
    }
}
