/*
 * Copies the response code and debug message out of a billing result by reflection, throwing
 * NullPointerException if either is null. The no-argument form is a fixed failure with code -1,
 * for when billing could not be reached.
 */
package games.my.mrgs.internal.store.google;

import java.lang.reflect.InvocationTargetException;

public final class BillingResult2 {
   public final int responseCode;
   public final String debugMessage;

   public BillingResult2(Object billingResult) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Object value = billingResult.getClass().getMethod("getResponseCode").invoke(billingResult);
      value.getClass();
      this.responseCode = (Integer)value;
      value = billingResult.getClass().getMethod("getDebugMessage").invoke(billingResult);
      value.getClass();
      this.debugMessage = (String)value;
   }

   public BillingResult2() {
      this.responseCode = -1;
      this.debugMessage = "Couldn't connect to google billing.";
   }
}
