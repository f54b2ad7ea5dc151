/*
 * A marker interface with no members that groups login events under one type.
 */
package ru.evtatia.sdk.auth.login.presentation;

public interface LoginEvent {}
