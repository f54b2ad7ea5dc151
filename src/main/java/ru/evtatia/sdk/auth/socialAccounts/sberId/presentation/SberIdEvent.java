/*
 * Declares no members, so it serves only as a type that event classes can share.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation;

public interface SberIdEvent {
}
