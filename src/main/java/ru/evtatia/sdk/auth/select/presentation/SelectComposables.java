/*
 * Exposes one shared a_2 instance wrapping SelectContentComposable.INSTANCE under a fixed integer
 * key.
 */
package ru.evtatia.sdk.auth.select.presentation;

public abstract class SelectComposables {
    public static final androidx.compose.runtime.internal.a_2 composableLambda =
            new androidx.compose.runtime.internal.a_2(-279932028, SelectContentComposable.INSTANCE, false);
}
