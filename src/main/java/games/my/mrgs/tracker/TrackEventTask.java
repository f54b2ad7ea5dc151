/*
 * Sends one queued tracker payload whose kind is set by type. A type of 0 means an
 * MRGSTrackerEvent, which is enriched with device data through the EventEnricher chain before
 * going to its own endpoint. Any other value means an MRGSTrackerUserProfile, which is sent as is
 * to the profile endpoint.
 */
package games.my.mrgs.tracker;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackEventTask implements Runnable {

   public final int type;
   public final Tracker tracker;
   public final Object payload;

   public TrackEventTask(final Tracker tracker, final Object payload, final int type) {
      this.type = type;
      this.tracker = tracker;
      this.payload = payload;
   }

   @Override
   public void run() {
      // payload must match type; only JSONException is caught, so a wrong cast throws out of run.
      switch (type) {
         case 0: {
            final MRGSTrackerEvent event = (MRGSTrackerEvent) payload;
            try {
               final String endpoint = event.endpoint;
               final JSONObject json = event.toJson();
               final EventEnricher send = new EventEnricher(1, tracker, endpoint);
               MRGSDevice.getInstance().getOpenUDID(new EventEnricher(2, json, send));
            } catch (final JSONException e) {
               MRGSLog.error("MRGSTracker trackEvent(MRGSTrackerEvent) failed, cause: " + e);
            }
            return;
         }
         default: {
            final MRGSTrackerUserProfile profile = (MRGSTrackerUserProfile) payload;
            try {
               // Profiles skip the UDID lookup and enrichment.
               tracker.trackEvent("event/custom/profile/", profile.toJson());
            } catch (final JSONException e) {
               MRGSLog.error("MRGSTracker trackUserProfile(MRGSTrackerUserProfile) failed, cause: " + e);
            }
            return;
         }
      }
   }
}
