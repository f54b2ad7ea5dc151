/*
 * Switch lookup table indexed by ProcessType ordinal: LOGIN maps to 1, PASSWORD_RECOVERY to 2, and
 * every other constant stays 0. Each assignment has its own try, so a constant missing at run time
 * leaves its slot at 0 instead of failing class initialisation.
 */
package ru.evtatia.sdk.auth.password.enter.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

public abstract class LoginRecoveryProcessTypeOrdinals {
    // Maps ProcessType ordinals to switch branch numbers
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] mapping = new int[ProcessType.values().length];
        try {
            mapping[ProcessType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ProcessType.PASSWORD_RECOVERY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = mapping;
    }
}
