/*
 * Runs one ad revenue report. It resolves the endpoint and rejects the report when the endpoint or
 * any of the three network and currency strings is empty. It then builds the event JSON and asks
 * MRGSDevice for the UDID with a mode 2 EventEnricher, which enriches the JSON and passes it to a
 * mode 0 EventEnricher that sends it to that endpoint.
 */
package games.my.mrgs.tracker;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackAdRevenueTask implements Runnable {

   public final Tracker tracker;
   public final String monetizationNetwork;
   public final String mediationNetwork;
   public final String currencyCode;
   public final double eventRevenue;
   public final Map<String, Object> customParams;

   public TrackAdRevenueTask(final Tracker tracker,
                             final String monetizationNetwork,
                             final String mediationNetwork,
                             final String currencyCode,
                             final double eventRevenue,
                             final Map<String, Object> customParams) {
      this.tracker = tracker;
      this.monetizationNetwork = monetizationNetwork;
      this.mediationNetwork = mediationNetwork;
      this.currencyCode = currencyCode;
      this.eventRevenue = eventRevenue;
      this.customParams = customParams;
   }

   @Override
   public void run() {
      final String endpoint = tracker.getEndpoint("mrgs_ad_revenue_event", null);
      // Checks run in this order, and the first failure logs at debug level and ends the run with
      // nothing sent.
      if (StringUtils.isEmpty(endpoint)) {
         MRGSLog.d("MRGSTracker trackAdRevenue failed, cause no endpoint. Skipping.");
         return;
      }
      if (StringUtils.isEmpty(monetizationNetwork)) {
         MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: monetizationNetwork cannot be null or empty.");
         return;
      }
      if (StringUtils.isEmpty(mediationNetwork)) {
         MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: mediationNetwork cannot be null or empty.");
         return;
      }
      if (StringUtils.isEmpty(currencyCode)) {
         MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: currencyCode cannot be null or empty.");
         return;
      }
      try {
         final JSONObject json = new JSONObject();
         json.put("monetizationNetwork", monetizationNetwork);
         json.put("mediationNetwork", mediationNetwork);
         json.put("eventRevenueCurrency", currencyCode);
         // org.json rejects a NaN or infinite revenue with JSONException, which lands in the catch
         // below and drops the event.
         json.put("eventRevenue", eventRevenue);
         if (customParams != null && !customParams.isEmpty()) {
            // Known ad keys are moved to top-level fields, the rest goes into customParams.
            final HashMap<String, Object> params = new HashMap<>(customParams);
            // putOpt skips null, so a key absent from customParams adds no field.
            json.putOpt("auctionId", params.remove("auction_id"));
            json.putOpt("adUnit", params.remove("ad_unit"));
            json.putOpt("adType", params.remove("ad_type"));
            json.putOpt("adUnitName", params.remove("ad_unit_name"));
            if (!params.isEmpty()) {
               // Leftover keys are sent as one JSON string, not a nested object:
               // {"ad_unit":"b1","tier":2} gives adUnit b1 and customParams as the string
               // {"tier":2}.
               json.put("customParams", new JSONObject(params).toString());
            }
         }
         final EventEnricher send = new EventEnricher(0, tracker, endpoint);
         MRGSDevice.getInstance().getOpenUDID(new EventEnricher(2, json, send));
      } catch (final JSONException e) {
         MRGSLog.error("MRGSTracker trackAdRevenue failed failed, cause: " + e);
      }
   }
}
