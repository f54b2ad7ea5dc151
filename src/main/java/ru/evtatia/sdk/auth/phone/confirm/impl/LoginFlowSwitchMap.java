/*
 * Maps ProcessType ordinals to case numbers: LOGIN 1, ENROLLMENT 2, REGISTRATION 3,
 * PASSWORD_RECOVERY 4, leaving all other ordinals at 0.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

public abstract class LoginFlowSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] mapping = new int[ProcessType.values().length];
        // If LOGIN had ordinal 0, mapping[0] becomes 1; a NoSuchFieldError for a constant missing
        // at run time is swallowed so the remaining slots still fill in.
        try {
            mapping[ProcessType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.ENROLLMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.REGISTRATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.PASSWORD_RECOVERY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = mapping;
    }
}
