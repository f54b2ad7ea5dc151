/*
 * Provides one shared Flag instance; the class declares no fields or methods.
 */
package ru.fp.sdk.corext;

public final class DefaultSingleton implements Flag {
  public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
