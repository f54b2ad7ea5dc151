/*
 * Static table that maps CacheType ordinals 0, 1 and 2 to case numbers 1, 2 and 3, so a CacheType
 * can be switched on through a plain int.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.CacheType;

public abstract class CacheTypeSwitchMap {

    // Indexed by CacheType ordinal.
    public static final int[] $SwitchMap$io$bidmachine$rendering$model$CacheType = new int[CacheType.values().length];

    static {
        // Each entry is written inside its own try, so a NoSuchFieldError on one entry leaves the
        // others set. Any ordinal without an entry keeps the array default of 0.
        try {
            $SwitchMap$io$bidmachine$rendering$model$CacheType[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$bidmachine$rendering$model$CacheType[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$io$bidmachine$rendering$model$CacheType[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
