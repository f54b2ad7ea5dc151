/*
 * Base item carrying one boolean that is fixed at construction and read through isEnabled.
 */
package app.spay;

public abstract class BooleanStateBase extends BaseItem {
   public final boolean enabled;

   public BooleanStateBase(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
