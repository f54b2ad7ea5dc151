/*
 * Marker interface for result outcomes such as Failure2; it declares no methods.
 */
package ru.fp.sdk.corext;

public interface ResultState {
}
