package fingerprint.collect;

import java.util.concurrent.Executor;

/**
 * Mode 0 runs inline and ignores a NullPointerException, mode 1 runs inline, any other mode runs
 * the task on a new thread.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor DIRECT = new DirectExecutor(1);
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                try {
                    runnable.run();
                } catch (NullPointerException e) {}
                return;
            case 1:
                runnable.run();
                return;
            default:
                new Thread(runnable).start();
                return;
        }
    }
}
