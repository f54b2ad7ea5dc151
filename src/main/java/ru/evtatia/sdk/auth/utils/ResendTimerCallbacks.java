/*
 * Holds a tick and a finish callback and starts a CallbackCountDownTimer in raw-milliseconds mode
 * that counts down to a given time, or calls the finish callback at once when there is nothing to
 * wait for.
 */
package ru.evtatia.sdk.auth.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.Duration;
import org.threeten.bp.OffsetDateTime;

public final class ResendTimerCallbacks {
    public final Function1 onTick;
    public final Function0 onFinish;

    // Both variants initialise the callbacks the same way.
    public ResendTimerCallbacks(Function1 function1, Function0 function0, int variant) {
        this.onTick = function1;
        this.onFinish = function0;
    }

    public void startTimer(OffsetDateTime offsetDateTime) {
        Unit unit;
        if (offsetDateTime == null || !offsetDateTime.isAfter(OffsetDateTime.now())) {
            this.onFinish.invoke();
            unit = Unit.a;
        } else {
            // The time is checked again, so if the deadline passed since the first check the timer
            // gets 0 ms; a deadline 30 s ahead gives about 30000 ms.
            new CallbackCountDownTimer(this, offsetDateTime.isAfter(OffsetDateTime.now()) ? Duration.between(OffsetDateTime.now(), offsetDateTime).toMillis() : 0L, 0).start();
            unit = Unit.a;
        }
    }
}
