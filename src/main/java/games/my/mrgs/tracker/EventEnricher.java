/*
 * Serves as either link of a two-step send chain, chosen by mode. A mode 2 instance receives the
 * device UDID through result, writes device, session, user and app fields into the JSONObject in
 * target, then hands that object to the Consumer in extra. TrackAdRevenueTask and TrackEventTask
 * pass an EventEnricher in mode 0 or 1 as that consumer, and its accept forwards the object to
 * Tracker.trackEvent with extra as the endpoint string. The sending instance is built first and
 * wrapped by the enriching one.
 */
package games.my.mrgs.tracker;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.mygames.MyGamesUtils;
import games.my.mrgs.utils.optional.Consumer;
import app.device.AdvertisingIds;
import crypto.CipherUtils;
import util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modes 0 and 1 send an accepted event to the tracker's endpoint;
 * mode 2 adds device and session data to an event and passes it to the next consumer.
 */
public final class EventEnricher implements
        Consumer /* of JSONObject */,
        MRGSDevice.CallbackOpenUDID {

   public final int mode;

   public final Object target;
   public final Object extra;

   public EventEnricher(final int mode, final Object target, final Object extra) {
      this.mode = mode;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public void accept(final Object payload) {
      // Every mode takes the same path, so a mode 2 instance reaching here would fail its Tracker
      // cast; such instances must only be used as the UDID callback.
      switch (mode) {
         case 0: {
            ((Tracker) target).trackEvent((String)(extra), (JSONObject) payload);
            return;
         }

         default: {
            ((Tracker) target).trackEvent((String)(extra), (JSONObject) payload);
            return;
         }
      }
   }

   @Override
   public void result(final String openUDID) {
      // Both casts need the mode 2 layout: target a JSONObject, extra the next Consumer.
      JSONObject source = (JSONObject) target;
      Consumer then = (Consumer) extra;
      try {
         // put overwrites keys already in the event and removes the key when given null, so a
         // missing advertising id leaves no idfa field at all.
         source.put("deviceId", openUDID);
         source.put("sessionId", AppInfo.getInstance().sessionId);
         source.put("userId", MRGSUsers.getInstance().getCurrentUserId());
         source.put("mygamesUserId", MyGamesUtils.retrieveUserId());
         source.put("idfa", AdvertisingIds.getAdvertisingIdOrNull());
         source.put("idfv", AdvertisingIds.getAppSetIdOrNull());
         source.put("country", MRGSDevice.getInstance().getCountry());
         source.put("language", MRGSDevice.getInstance().getLanguage());
         source.put("appVersion", AppInfo.getInstance().getVersionName());
         source.put("appBuild", AppInfo.getInstance().getBuildNumber());
         source.put("eventTime", CipherUtils.getCurrentTime());
         source.put("systemVersion", MRGSDevice.getInstance().getSystemVersion());
         source.put("mrgsSDKVersion", "6.38.2:11441");
         String appsflyerId = ((MRGServiceImpl) MRGService.getInstance()).getAppsFlyerUid();
         // Only a non-empty id is added, so an empty string leaves the key out instead of sending
         // it blank.
         if (StringUtils.isNotEmpty(appsflyerId)) {
            source.put("appsflyerId", appsflyerId);
         }
         then.accept(source);
      } catch (final JSONException err) {
         // On failure the event is dropped, because then is never called.
         MRGSLog.error("MRGSTracker#enrich event failed, cause: " + err);
      }
   }
}
