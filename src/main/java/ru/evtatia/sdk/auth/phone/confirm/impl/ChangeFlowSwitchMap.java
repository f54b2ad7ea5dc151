/*
 * Lookup table from ProcessType ordinal to a switch case number: CHANGE_EMAIL 1, CHANGE_PHONE 2,
 * CHANGE_PASSWORD 3, PASSWORD_RECOVERY 4, every other constant 0.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

public abstract class ChangeFlowSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] mapping = new int[ProcessType.values().length];
        try {
            // Each guarded assignment leaves its slot at 0 when a constant is absent at run time,
            // instead of failing class initialization.
            mapping[ProcessType.CHANGE_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.CHANGE_PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.CHANGE_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.PASSWORD_RECOVERY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = mapping;
    }
}
