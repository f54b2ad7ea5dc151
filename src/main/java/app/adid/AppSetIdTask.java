/*
 * Turns a pending Google Play services Task into a Callable: it polls until the Task completes,
 * then returns its AppSetIdInfo or throws its failure.
 */
package app.adid;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;


import java.util.concurrent.Callable;

public final class AppSetIdTask implements Callable {
    public final Task task;

    public AppSetIdTask(Task task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        try {
            Task current;
            // Polls every 500 ms, keeping the executor thread busy until the Task finishes; an
            // interrupt during sleep ends the call with InterruptedException.
            while(!(current = task).isComplete()) {
                Thread.sleep(500L);
            }
            if (current.isSuccessful()) {
                return (AppSetIdInfo) current.getResult();
            } else {
                Exception exception = current.getException();
                if (exception != null) {
                    throw exception;
                } else {
                    // A failed Task with no attached exception must still fail the call, so a bare
                    // IllegalStateException is raised.
                    throw new IllegalStateException();
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions pass through unchanged, and FutureTask then wraps them in
            // ExecutionException for whoever calls get.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
