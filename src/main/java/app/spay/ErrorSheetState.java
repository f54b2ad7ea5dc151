/*
 * BaseItem with no fields, used through its shared INSTANCE.
 */
package app.spay;

public final class ErrorSheetState extends BaseItem {
   public static final ErrorSheetState INSTANCE = new ErrorSheetState();
}
