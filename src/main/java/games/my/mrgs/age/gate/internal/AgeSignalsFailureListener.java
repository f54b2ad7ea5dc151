/*
 * Turns a failed age-signals task into a failure of the waiting coroutine, wrapping a Play
 * services ApiException in the module's own ApiException that keeps the status code.
 */
package games.my.mrgs.age.gate.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Result;

public final class AgeSignalsFailureListener implements OnFailureListener {

    public final kotlinx.coroutines.CancellableContinuation continuation;
    public AgeSignalsFailureListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception error) {
        error.getClass();
        Throwable errorToPass;
        kotlinx.coroutines.CancellableContinuation cont;
        String message = error.getMessage();
        // A null message becomes "unknown error" so the wrapped exception always carries text.
        if (message == null) {
            message = "unknown error";
        }
        errorToPass = error;
        if (error instanceof ApiException) {
            errorToPass = new games.my.mrgs.age.gate.internal.exceptions.ApiException(((ApiException) error).getStatusCode(), message);
        }
        cont = this.continuation;
        // Skips the resume once the coroutine is cancelled or already completed.
        if (cont.isActive()) {
            cont.resumeWith(new Result.Failure(errorToPass));
        }
    }
}
