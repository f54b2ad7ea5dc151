/*
 * Reads the country code from a billing config object by reflection; a null code throws
 * NullPointerException in the constructor.
 */
package games.my.mrgs.internal.store.google;

import java.lang.reflect.InvocationTargetException;

public final class BillingCountry {
   public final String countryCode;

   public BillingCountry(Object config) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Object code = config.getClass().getMethod("getCountryCode").invoke(config);
      code.getClass();
      this.countryCode = (String)code;
   }
}
