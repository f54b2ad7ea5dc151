/*
 * Declares an empty interface with no members, usable only as a type marker.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

public interface EmailConfirmMarker {
}
