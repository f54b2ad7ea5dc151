/*
 * Class with no fields, used through a shared INSTANCE.
 */
package app.spay;

public final class ScreenConfig {
   public static final ScreenConfig INSTANCE = new ScreenConfig();
}
