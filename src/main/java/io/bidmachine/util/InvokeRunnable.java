/*
 * Adapts a Kotlin no-argument function into a Runnable so it can be posted to a view or handler;
 * run discards the function's result.
 */
package io.bidmachine.util;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {

    public final Function0 action;

    public InvokeRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
