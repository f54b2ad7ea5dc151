/*
 * Maps ProcessType ordinals to case numbers: ENROLLMENT 1, LOGIN 2, PASSWORD_RECOVERY 3; unlisted
 * constants stay 0.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

public abstract class EnrollmentFlowSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        // Sized by values().length, so every ordinal, including unlisted ones, is a valid index.
        int[] mapping = new int[ProcessType.values().length];
        try {
            mapping[ProcessType.ENROLLMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.PASSWORD_RECOVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = mapping;
    }
}
