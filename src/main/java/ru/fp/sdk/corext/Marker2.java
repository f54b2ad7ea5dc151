/*
 * Marker interface with no methods; MarkerImpl is its shared implementation.
 */
package ru.fp.sdk.corext;

public interface Marker2 {
}
