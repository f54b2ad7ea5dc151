/*
 * Holds one shared composable lambda instance wrapping ContactIconContent, created once when the
 * class loads.
 */
package ru.evtatia.sdk.auth.passport.presentation;

public abstract class PassportComposables {
    public static final androidx.compose.runtime.internal.a_2 contactIconLambda = new androidx.compose.runtime.internal.a_2(1811639612, ContactIconContent.INSTANCE, false);
}
