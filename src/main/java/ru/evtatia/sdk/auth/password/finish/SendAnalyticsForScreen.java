/*
 * Immutable effect value holding one ProcessType, with value equality: two instances for the same
 * process type compare equal and hash alike.
 */
package ru.evtatia.sdk.auth.password.finish;

import ru.evtatia.sdk.auth.api.ProcessType;

public final class SendAnalyticsForScreen extends FinishEffect {
    public final ProcessType processType;

    public SendAnalyticsForScreen(ProcessType processType) {
        // Throws NullPointerException for a null processType, so equals and hashCode can assume
        // the field is set.
        processType.getClass();
        this.processType = processType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendAnalyticsForScreen)) {
            return false;
        }
        return processType == ((SendAnalyticsForScreen) obj).processType;
    }

    @Override
    public final int hashCode() {
        return processType.hashCode();
    }

    @Override
    public final String toString() {
        return "SendAnalyticsForScreen(processType=" + processType + ")";
    }
}
