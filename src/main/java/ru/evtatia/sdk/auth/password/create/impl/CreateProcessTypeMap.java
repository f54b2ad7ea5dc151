/*
 * Holds an int table sized to ProcessType.values(). ENROLLMENT maps to 1, REGISTRATION to 2 and
 * PASSWORD_RECOVERY to 3, and unlisted constants stay 0. PASSWORD_RECOVERY thus gets 3 here but 2
 * in ChangePasswordProcessTypeMap.
 */
package ru.evtatia.sdk.auth.password.create.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

// Maps ProcessType ordinals to switch branch numbers
public abstract class CreateProcessTypeMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] is = new int[ProcessType.values().length];
        try {
            // Each assignment has its own catch, so one missing constant does not stop the later
            // slots from being filled.
            is[ProcessType.ENROLLMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProcessType.REGISTRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = is;
    }
}
