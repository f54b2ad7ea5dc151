/*
 * Defers one of two timer composables until Compose invokes it with a Composer, passing the
 * modifier, two resource ints, a date-time, the enabled flag and a finish callback. kind 0 calls
 * CommonUi.showCountdownTimer, and any other kind calls AbstractEncoder.ResendTimer.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.helpers.CommonUi;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.jdk8.DefaultInterfaceTemporal;

import ru.evtatia.sdk.two_fa.utils.AbstractEncoder;

public final class DateTimeContent implements Function2 {

    public final int kind;

    public final Modifier modifier;
    public final int titleRes;
    public final int subtitleRes;
    /**
     * Declared as DefaultInterfaceTemporal so that one field serves both branches. kind 0 needs an
     * OffsetDateTime and other kinds need a LocalDateTime; a mismatch throws ClassCastException in
     * invoke.
     */
    public final DefaultInterfaceTemporal dateTime;
    public final boolean enabled;
    public final Function0<Unit> onFinish;

    public final int changedFlags;

    public DateTimeContent(Modifier modifier, int titleRes, int subtitleRes, DefaultInterfaceTemporal dateTime, boolean enabled, Function0<Unit> onFinish, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.dateTime = dateTime;
        this.enabled = enabled;
        this.onFinish = onFinish;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind){
            case 0: {
                CommonUi.showCountdownTimer(modifier, titleRes, subtitleRes, (OffsetDateTime)dateTime, enabled, onFinish, (Composer) p0, n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Both branches set bit 0 of changedFlags before the call, so 6 becomes 7.
                AbstractEncoder.ResendTimer(modifier, titleRes, subtitleRes, (LocalDateTime)dateTime, enabled, onFinish, (Composer) p0, n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
