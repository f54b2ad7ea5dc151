/*
 * Marker interface with no members, so implementers take on no methods.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

public interface InfoFeature {
}
