/*
 * Counts down on a one-second interval and passes each tick and the finish to the callbacks of a
 * ResendTimerCallbacks owner. The mode chosen at construction decides whether ticks carry the raw
 * remaining milliseconds or a minutes:seconds string.
 */
package ru.evtatia.sdk.auth.utils;

import android.os.CountDownTimer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CallbackCountDownTimer extends CountDownTimer {

    /**
     * 0 sends the raw milliseconds to onTick; any other value sends formatted text.
     */
    public final int mode;

    /**
     * Cast to ResendTimerCallbacks in both callbacks, so an owner of any other type fails with
     * ClassCastException on the first tick or at finish.
     */
    public final Object owner;

    public CallbackCountDownTimer(Object owner, long millisInFuture, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                ((ResendTimerCallbacks) this.owner).onFinish.invoke();
                return;
            default:
                ((ResendTimerCallbacks) this.owner).onFinish.invoke();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                ((ResendTimerCallbacks) this.owner).onTick.invoke(Long.valueOf(millisUntilFinished));
                return;
            // For 90500 ms the mm and ss fields read 01:30; no hour field is printed, so an hour
            // or more does not show.
            default:
                // Reports the remaining time formatted as minutes and seconds.
                DateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                ((ResendTimerCallbacks) this.owner).onTick.invoke(dateFormat.format(new Date(millisUntilFinished)));
                return;
        }
    }
}
