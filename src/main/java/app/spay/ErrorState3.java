/*
 * BaseToggleState with no fields, used through its shared INSTANCE.
 */
package app.spay;

public final class ErrorState3 extends BaseToggleState {
   public static final ErrorState3 INSTANCE = new ErrorState3();
}
