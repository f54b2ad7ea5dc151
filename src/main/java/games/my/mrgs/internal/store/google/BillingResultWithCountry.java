/*
 * Pairs a required billing result with a country that may be null; component1 and component2 let
 * Kotlin code destructure it.
 */
package games.my.mrgs.internal.store.google;

public final class BillingResultWithCountry {
   public final BillingResult2 result;
   public final BillingCountry country;

   public BillingResultWithCountry(BillingResult2 result, BillingCountry country) {
      result.getClass();
      this.result = result;
      this.country = country;
   }

   public BillingResult2 component1() {
      return result;
   }

   public BillingCountry component2() {
      return country;
   }
}
