/*
 * Result state that carries the throwable behind a failure; null is not rejected.
 */
package ru.fp.sdk.corext;

public final class Failure2 implements ResultState {

    public final Throwable error;

    public Failure2(Throwable error) {
        this.error = error;
    }
}
