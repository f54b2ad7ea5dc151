/*
 * Provides one shared Reporter instance; the class declares no fields or methods.
 */
package ru.fp.sdk.corext;

public final class DefaultProvider implements Reporter {
  public static final DefaultProvider INSTANCE = new DefaultProvider();
}
