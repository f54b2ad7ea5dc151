/*
 * Kotlin no-argument callback that closes the held activity when invoked; mode chooses whether a
 * result code is set first.
 */
package ru.evtatia.sdk.auth.password.finish.presentation;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final int mode;
    public final Activity activity;

    public FinishActivityAction(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Mode 0 sets result code 100 with no data intent before finishing, so a launcher that
            // started it for a result receives 100.
            case 0: {
                Activity someActivity = activity;
                // A null activity makes the call a no-op that still returns Unit.
                if (someActivity != null) {
                    someActivity.setResult(100, null);
                    someActivity.finish();
                }
                return Unit.INSTANCE;
            }
            default: {
                Activity someActivity = activity;
                if (someActivity != null) {
                    someActivity.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
