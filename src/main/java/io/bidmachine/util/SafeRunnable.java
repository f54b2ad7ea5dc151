/*
 * A Runnable whose run calls execute and passes any Throwable to onError, a no-op by default;
 * anything onError throws is dropped as well.
 */
package io.bidmachine.util;

public interface SafeRunnable extends Runnable {

    void execute();

    default void onError(Throwable throwable) {
    }

    @Override
    default void run() {
        try {
            execute();
        } catch (Throwable throwable) {
            try {
                onError(throwable);
            } catch (Throwable ignored) {
            }
        }
    }
}
