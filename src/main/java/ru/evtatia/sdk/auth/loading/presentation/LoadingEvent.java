/*
 * A marker interface with no members that groups loading events under one type.
 */
package ru.evtatia.sdk.auth.loading.presentation;

public interface LoadingEvent {}
