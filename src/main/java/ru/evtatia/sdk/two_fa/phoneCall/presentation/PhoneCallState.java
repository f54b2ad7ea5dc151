/*
 * An empty interface; PhoneCallContent casts its observed screen state to it.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

public interface PhoneCallState {
}
