/*
 * Holds an int table indexed by ProcessType ordinal. CHANGE_PASSWORD maps to 1, PASSWORD_RECOVERY
 * to 2, and every other constant stays 0.
 */
package ru.evtatia.sdk.auth.password.create.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

// Maps ProcessType ordinals to switch branch numbers
public abstract class ChangePasswordProcessTypeMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] is = new int[ProcessType.values().length];
        try {
            // If a constant is missing at run time, the NoSuchFieldError is swallowed and that
            // slot stays 0; the next assignment still runs.
            is[ProcessType.CHANGE_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProcessType.PASSWORD_RECOVERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = is;
    }
}
