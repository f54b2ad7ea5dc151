/*
 * Holds one static a_2 instance built from ButtonComposables.content, created when the class
 * initializes.
 */
package ru.evtatia.sdk.auth.ui.compose;

public abstract class ComposeSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambdaContent = new androidx.compose.runtime.internal.a_2(-1878317959, ButtonComposables.content, false);
}
