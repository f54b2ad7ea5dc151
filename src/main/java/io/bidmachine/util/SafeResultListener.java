/*
 * A ResultListener whose onResult runs handleResult and routes anything it throws to onError,
 * which does nothing by default; a throw from onError is swallowed, so onResult never throws.
 */
package io.bidmachine.util;

public interface SafeResultListener extends ResultListener {

    void handleResult(Result2 result);

    default void onError(Throwable throwable) {
    }

    @Override
    default void onResult(Result2 result) {
        try {
            handleResult(result);
        } catch (Throwable throwable) {
            try {
                onError(throwable);
            } catch (Throwable ignored) {
            }
        }
    }
}
