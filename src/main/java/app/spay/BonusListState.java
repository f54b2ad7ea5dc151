/*
 * Holds a non-null list of items, also passed up to PayloadHolder.
 */
package app.spay;

import java.util.List;

public final class BonusListState extends PayloadHolder {
   public final List items;

   public BonusListState(List items) {
      items.getClass();
      super(items);
      this.items = items;
   }
}
