/*
 * Memberless type; branch 0 of ComposableSwitchLambda casts firstArg to it.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

public interface PresentationMarker {
}
