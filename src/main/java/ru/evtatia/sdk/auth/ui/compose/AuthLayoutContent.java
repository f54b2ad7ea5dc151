/*
 * Captures three paddings and two flag words, and on invoke draws MiscUtils.PaddedDivider with
 * them, using the Composer passed as the first argument.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.MiscUtils;

public final class AuthLayoutContent implements Function2 {

    public final float $leftPadding;
    public final float $topPadding;
    public final float $rightPadding;
    public final int $changedFlags;
    public final int $defaultFlags;

    public AuthLayoutContent(float $leftPadding, float $topPadding, float $rightPadding, int $changedFlags, int $defaultFlags) {
        this.$leftPadding = $leftPadding;
        this.$topPadding = $topPadding;
        this.$rightPadding = $rightPadding;
        this.$changedFlags = $changedFlags;
        this.$defaultFlags = $defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        {
            // Only $changedFlags gets bit 0 set, so 4 arrives as 5; $defaultFlags goes through as
            // stored.
            MiscUtils.PaddedDivider($leftPadding, $topPadding, $rightPadding, (Composer) p0, n_2.W($changedFlags | 1), $defaultFlags);
        }
        return Unit.INSTANCE;
    }
}
