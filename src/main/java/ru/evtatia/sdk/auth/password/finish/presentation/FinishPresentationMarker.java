/*
 * Empty marker interface; it declares no methods or constants.
 */
package ru.evtatia.sdk.auth.password.finish.presentation;

public interface FinishPresentationMarker {}
