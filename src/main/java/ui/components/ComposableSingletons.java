/*
 * Holds three shared composable lambda wrappers, each built once in the static initializer around
 * one ComposableSlotContent singleton, with its own fixed key and false as the third argument.
 */
package ui.components;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 defaultLambda;
    public static final androidx.compose.runtime.internal.a_2 secondLambda;
    public static final androidx.compose.runtime.internal.a_2 thirdLambda;

    static {
        ComposableSlotContent composableSlotContent = ComposableSlotContent.firstVariant;
        // firstVariant, secondVariant and thirdVariant map to defaultLambda, secondLambda and
        // thirdLambda in that order.
        defaultLambda = new androidx.compose.runtime.internal.a_2(-191519951, composableSlotContent, false);

        ComposableSlotContent secondSlotContent = ComposableSlotContent.secondVariant;
        secondLambda = new androidx.compose.runtime.internal.a_2(1641861364, secondSlotContent, false);

        ComposableSlotContent thirdSlotContent = ComposableSlotContent.thirdVariant;
        thirdLambda = new androidx.compose.runtime.internal.a_2(2073365880, thirdSlotContent, false);
    }
}
