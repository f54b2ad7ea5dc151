/*
 * A marker interface with no members that types the passport view state.
 */
package ru.evtatia.sdk.auth.passport.presentation;

public interface PassportAction {}
