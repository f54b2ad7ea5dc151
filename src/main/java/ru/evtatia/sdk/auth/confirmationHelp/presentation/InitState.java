/*
 * Stateless singleton state: every InitState equals every other, hashes to one fixed value and
 * prints as Init.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

public final class InitState implements ConfirmationHelpMarker {
    public static final InitState INSTANCE = new InitState();

        @Override
        public final int hashCode() {
            return 454723561;
        }

        @Override
        public final String toString() {
            return "Init";
        }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any InitState, not only INSTANCE, counts as equal.
        if (!(other instanceof InitState)) return false;

        return true;
    }
}
