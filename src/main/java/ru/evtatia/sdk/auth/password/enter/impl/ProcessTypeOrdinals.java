/*
 * Switch lookup table indexed by ProcessType ordinal: CHANGE_EMAIL maps to 1, CHANGE_PASSWORD to
 * 2, PASSWORD_RECOVERY to 3, and all other constants stay 0. A separate try around each assignment
 * keeps a constant missing at run time from breaking initialisation.
 */
package ru.evtatia.sdk.auth.password.enter.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

public abstract class ProcessTypeOrdinals {
    // Maps ProcessType ordinals to switch branch numbers
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        // Sized by ProcessType.values().length, so any ordinal indexes within bounds; slots not
        // assigned below stay 0.
        int[] mapping = new int[ProcessType.values().length];
        try {
            mapping[ProcessType.CHANGE_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ProcessType.CHANGE_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mapping[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = mapping;
    }
}
