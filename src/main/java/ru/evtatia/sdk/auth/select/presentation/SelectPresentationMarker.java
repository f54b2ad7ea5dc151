/*
 * Abstract class with no members, holding neither state nor behavior.
 */
package ru.evtatia.sdk.auth.select.presentation;

public abstract class SelectPresentationMarker {
}
