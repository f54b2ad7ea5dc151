/*
 * Holds static helpers for map-based tracker parameters: typed reads that return null instead of
 * throwing, a put that drops null keys and values, and a parser that copies a JSON string's
 * top-level entries into a map. The private methods take JSON strings, turn them into maps with
 * MRGSJson.toHashMap and forward them to MRGSTracker, logging instead of forwarding when parsing
 * fails.
 */
package games.my.mrgs.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.utils.MRGSJson;
import util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class TrackerUtils {

   private static final String FORMAT_EVENT_PARAM = "MRGSTracker optParams, skip key: %s cause: %s";

   /**
    * Returns null both for a missing key and for a value of another boxed type, since the
    * ClassCastException is swallowed; a Double stored under the key also yields null.
    */
   public static Float getFloat(final String key, final Map params) {
      try {
         return (Float) params.get(key);
      } catch (final ClassCastException ignored) {
      }
      return null;
   }

   public static Integer getInteger(final String key, final Map params) {
      try {
         return (Integer) params.get(key);
      } catch (final ClassCastException ignored) {
      }
      return null;
   }

   public static String getString(final String key, final Map params) {
      try {
         return (String) params.get(key);
      } catch (final ClassCastException ignored) {
      }
      return null;
   }

   public static void putIfNotNull(final Map params, final String key, final Object value) {
      // A later put with the same key replaces the earlier value; a null key or value leaves the
      // map unchanged.
      if (key != null && value != null) {
         params.put(key, value);
      }
   }

   public static void parseParams(@Nullable final String json, @NonNull final HashMap params) {
      // Null or empty input and malformed JSON both leave params untouched; malformed input is
      // also logged.
      if (!StringUtils.isEmpty(json)) {
         JSONObject root = null;
         try {
            root = new JSONObject(json);
         } catch (final JSONException e) {
            MRGSLog.error("MRGSTracker optParams, failed: " + e);
         }
         if (root != null) {
            final Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
               final String key = keys.next();
               try {
                  //noinspection unchecked
                  TrackerUtils.putIfNotNull(params, key, root.get(key));
               } catch (final JSONException e) {
                  MRGSLog.error(String.format(FORMAT_EVENT_PARAM, key, e));
               }
            }
         }
      }
   }

   private static void setDefaultEventParameters(@NonNull final String json) {
      try {
         final Map<String, Object> params = MRGSJson.toHashMap(new JSONObject(json));
         MRGSTracker.setDefaultEventParameters(params);
      } catch (final JSONException e) {
         MRGSLog.error("MRGSTracker#setDefaultEventParameters" + " failed, cause: " + e);
      }
   }

   private static void trackAdRevenue(
           @NonNull final String monetizationNetwork,
           @NonNull final String mediationNetwork,
           @NonNull final String currencyCode,
           final double eventRevenue,
           @Nullable final String customParamsJson) {
      if (StringUtils.isEmpty(customParamsJson)) {
         // Without custom parameters the overload without a map is used; MRGSTracker takes the
         // revenue before the currency.
         MRGSTracker.trackAdRevenue(monetizationNetwork, mediationNetwork, eventRevenue, currencyCode);
      } else {
         try {
            final JSONObject json = new JSONObject(customParamsJson);
            final Map<String, Object> customParams = MRGSJson.toHashMap(json);
            MRGSTracker.trackAdRevenue(monetizationNetwork, mediationNetwork, eventRevenue, currencyCode, (Map) customParams);
         } catch (final Throwable e) {
            MRGSLog.error("MRGSTracker#trackAdRevenue" + " failed, cause: " + e);
         }
      }
   }

   private static void trackEvent(@NonNull final String eventName, @Nullable final String paramsJson) {
      if (StringUtils.isEmpty(paramsJson)) {
         // Empty input tracks the event with null params; unparsable input is logged and the event
         // is not tracked.
         MRGSTracker.trackEvent(eventName, null);
      } else {
         try {
            final JSONObject json = new JSONObject(paramsJson);
            MRGSTracker.trackEvent(eventName, MRGSJson.toHashMap(json));
         } catch (final JSONException e) {
            MRGSLog.error("MRGSTracker#trackEvent" + " failed, cause: " + e);
         }
      }
   }
}
