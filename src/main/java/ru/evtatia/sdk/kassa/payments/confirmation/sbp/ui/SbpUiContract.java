/*
 * Declares an empty interface for the SBP screen's UI; it has no members.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

public interface SbpUiContract {
}
