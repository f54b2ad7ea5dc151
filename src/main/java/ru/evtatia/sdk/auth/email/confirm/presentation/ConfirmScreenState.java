/*
 * Empty interface typing the state ConfirmScreenLambda passes to EmailConfirmScaffold.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

public interface ConfirmScreenState {
}
