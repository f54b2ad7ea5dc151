/*
 * EmailEnterAction value carrying one ProcessType, with its equality, hash and string form all
 * derived from that single field.
 */
package ru.evtatia.sdk.auth.email.enter;

import ru.evtatia.sdk.auth.api.ProcessType;

public final class SendAnalyticsFromTwoFa extends EmailEnterAction {

    public final ProcessType processType;

    public SendAnalyticsFromTwoFa(ProcessType processType) {
        super();
        // A null processType throws NullPointerException here, so the field is never null.
        processType.getClass();
        this.processType = processType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendAnalyticsFromTwoFa)) {
            return false;
        }
        // processType is compared by reference, which agrees with the hashCode built from the same
        // field.
        return this.processType == ((SendAnalyticsFromTwoFa) other).processType;
    }

    @Override
    public final int hashCode() {
        return this.processType.hashCode();
    }

    @Override
    public final String toString() {
        return "SendAnalyticsFromTwoFa(processType=" + this.processType + ")";
    }
}
