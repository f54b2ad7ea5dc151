package io.bidmachine;

/**
 * Tells an initialization callback that the SDK is initialized (MainThreadTaskRunnable kind 4, split
 * out of that merged runnable).
 */
public final class InitCallbackRunnable implements Runnable {

    public final InitializationCallback callback;

    public InitCallbackRunnable(InitializationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onInitialized();
    }
}
