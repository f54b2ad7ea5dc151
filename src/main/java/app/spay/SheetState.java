/*
 * BaseItem with no fields, used through its shared INSTANCE.
 */
package app.spay;

public final class SheetState extends BaseItem {
   public static final SheetState INSTANCE = new SheetState();
}
