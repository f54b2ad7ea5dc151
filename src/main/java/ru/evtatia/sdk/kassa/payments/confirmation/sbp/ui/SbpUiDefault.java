/*
 * Implements the empty SbpUiContract, with one shared instance held in a static field.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

public final class SbpUiDefault implements SbpUiContract {
    public static final SbpUiDefault instance = new SbpUiDefault();
}
