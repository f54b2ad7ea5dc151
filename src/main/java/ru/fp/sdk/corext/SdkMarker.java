/*
 * Declares an empty marker interface with no members for types to implement.
 */
package ru.fp.sdk.corext;

public interface SdkMarker {
}
