/*
 * Turns a pending HMS Task into a Callable: it polls until the Task completes, then returns the
 * OdidResult or throws the Task's failure.
 */
package app.adid;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.opendevice.OdidResult;


import java.util.concurrent.Callable;

public final class OdidTask implements Callable {
    public final Task task;

    public OdidTask(Task task) {
        this.task = task;
    }

    @Override
    public final OdidResult call() {
        try {
            Task current;
            // Polls every 500 ms instead of blocking, keeping the executor thread occupied until
            // completion; an interrupt during sleep ends the call with InterruptedException.
            while (!(current = this.task).isComplete()) {
                Thread.sleep(500L);
            }

            if (current.isSuccessful()) {
                return (OdidResult) current.getResult();
            } else {
                Exception exception = current.getException();
                if (exception != null) {
                    throw exception;
                } else {
                    // A failed Task without an attached exception must still fail, so a bare
                    // IllegalStateException is thrown.
                    throw new IllegalStateException();
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions pass through undeclared, and FutureTask wraps them in
            // ExecutionException for the caller of get.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
