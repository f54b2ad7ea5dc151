/*
 * An empty interface that adds no methods or constants to its implementers.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

public interface SmsConfirmViewState {
}
