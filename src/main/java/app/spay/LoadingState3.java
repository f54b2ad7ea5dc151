/*
 * BasePayState with no fields, used through its shared INSTANCE.
 */
package app.spay;

public final class LoadingState3 extends BasePayState {
   public static final LoadingState3 INSTANCE = new LoadingState3();
}
