/*
 * Event that carries a ProcessType; equals compares that value by identity and hashCode uses it,
 * so two events built from the same process type are equal and hash alike.
 */
package ru.evtatia.sdk.auth.select;

import ru.evtatia.sdk.auth.api.ProcessType;

public final class SendAnalyticsForScreen extends SelectEvent {

    public final ProcessType processType;

    public SendAnalyticsForScreen(ProcessType processType) {
        // Fails at construction on a null process type, because hashCode dereferences it.
        processType.getClass();
        this.processType = processType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SendAnalyticsForScreen)) return false;
        SendAnalyticsForScreen that = (SendAnalyticsForScreen) other;
        return this.processType == that.processType;
    }

    @Override
    public final int hashCode() {
        return this.processType.hashCode();
    }

    @Override
    public final String toString() {
        return "SendAnalyticsForScreen(processType=" + this.processType + ")";
    }
}
