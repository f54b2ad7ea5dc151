package app.core;

import java.util.concurrent.Callable;

import games.my.mrgs.MRGSLog;

/**
 * Kind 3 of the shrinker-merged ActionTask (which stays out of the build): runs a Callable in the
 * background and logs its failure. The hand-back of its result to the main thread went through
 * merged classes that the tree does not hold.
 */
public final class CallableTask implements Runnable {
    public final Callable payload;

    public CallableTask(Callable payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            payload.call();
        } catch (final Exception e) {
            MRGSLog.error("MRGSThreadUtil error", e);
        }
    }
}
