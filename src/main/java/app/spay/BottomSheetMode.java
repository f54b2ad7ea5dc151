/*
 * BooleanStateBase item with a shared ENABLED instance that holds true.
 */
package app.spay;

public final class BottomSheetMode extends BooleanStateBase {
   public static final BottomSheetMode ENABLED = new BottomSheetMode(true);

   public BottomSheetMode(boolean b) {
      super(b);
   }
}
