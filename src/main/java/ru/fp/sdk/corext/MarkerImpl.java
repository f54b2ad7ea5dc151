/*
 * Single shared Marker2 instance; the class declares no fields or methods.
 */
package ru.fp.sdk.corext;

public final class MarkerImpl implements Marker2 {
  public static final MarkerImpl INSTANCE = new MarkerImpl();
}
