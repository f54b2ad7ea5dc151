/*
 * A member-less marker interface: EntryPointContent casts the observed screen state to it.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui;

public interface Failure2 {
}
