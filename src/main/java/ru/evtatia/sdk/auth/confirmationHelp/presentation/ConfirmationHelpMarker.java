/*
 * Empty marker interface that declares no methods or constants.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

public interface ConfirmationHelpMarker {
}
