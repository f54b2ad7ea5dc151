/*
 * Stateless Theme implementation reached through its shared INSTANCE.
 */
package app.spay;

public final class DefaultTheme implements Theme {
   public static final DefaultTheme INSTANCE = new DefaultTheme();
}
