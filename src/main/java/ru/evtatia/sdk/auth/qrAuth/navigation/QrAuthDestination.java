/*
 * Memberless interface whose only content is its annotation.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

@ri.g_2
public interface QrAuthDestination {
}
