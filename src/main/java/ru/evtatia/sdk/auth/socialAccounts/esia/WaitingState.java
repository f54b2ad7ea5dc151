/*
 * Represents the waiting state as a single shared instance. Every WaitingState compares equal, all
 * share one fixed hash code, and each prints as "Waiting".
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

public final class WaitingState implements EsiaState {
    public static final WaitingState INSTANCE = new WaitingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any WaitingState is equal, not only INSTANCE, which keeps equals consistent with the
        // constant hashCode.
        if (!(other instanceof WaitingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1442406581;
    }

    @Override
    public final String toString() {
        return "Waiting";
    }
}
