/*
 * Builds a table indexed by ProcessType ordinal when the class loads: ENROLLMENT maps to 1, LOGIN
 * to 2, PASSWORD_RECOVERY to 3, and every other constant stays 0.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

/**
 * Ordinal lookup of {@link ProcessType} values used by switch statements.
 */
public abstract class LoginProcessTypeMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] map = new int[ProcessType.values().length];
        // Each store has its own try, so a constant missing at run time leaves only its slot at 0
        // and the later stores still run.
        try {
            map[ProcessType.ENROLLMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProcessType.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = map;
    }
}
