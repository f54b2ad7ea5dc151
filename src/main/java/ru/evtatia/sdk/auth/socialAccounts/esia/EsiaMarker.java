/*
 * Declares an empty interface with no methods.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

public interface EsiaMarker {}
