/*
 * BaseToggleState with no fields, used through its shared INSTANCE.
 */
package app.spay;

public final class SuccessState2 extends BaseToggleState {
   public static final SuccessState2 INSTANCE = new SuccessState2();
}
