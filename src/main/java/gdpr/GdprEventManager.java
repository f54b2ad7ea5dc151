/*
 * Builds GDPR agreement events and sends them in the background, and keeps them in a
 * GdprEventStore when they cannot go out. An accepted agreement needs the device id. When MRGS is
 * initialized, the event goes to MRGSDevice.getOpenUDID, and AgreementSendCallback.result
 * completes it and calls sendEvent; otherwise the event is stored for later. An opened agreement
 * skips the id and is sent directly, and each send's callback rewrites the store with the result.
 */
package gdpr;

import android.util.Log;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.ReflectionHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import crypto.CipherUtils;

import events.DefaultEventRequest;
import events.EventRequest;

import executors.BlockingExecutor;

import util.StringUtils;


public final class GdprEventManager {

   public final GdprEventStore store;
   public final AtomicBoolean pending;
   public final BlockingExecutor executor;

   public GdprEventManager() {
      // A single executor is shared by every task that sendEvent creates.
      BlockingExecutor executor = new BlockingExecutor(10);
      // Mode 0 keeps the context from MRGService.getAppContext as it is.
      GdprEventStore store = new GdprEventStore(MRGService.getAppContext(), 0);
      this.pending = new AtomicBoolean(false);
      this.executor = executor;
      this.store = store;
   }

   public final void sendUserAcceptedAgreement(int version,
                                  String appId,
                                  String geoCountry,
                                  boolean isSendEmailChecked) {
      String appName = AppInfo.getInstance().getBundleName();
      // An empty bundle name falls back to a fixed label, which is used only for the User-Agent
      // header. The appName param below gets the raw value even when it is empty.
      String userName = StringUtils.isEmpty(appName) ? "Unknown MRGS Application" : appName;

      EventRequest event = new DefaultEventRequest();
      MRGSMap get = event.getParams;
      get.addObject("appId", appId);
      get.addObject("appName", AppInfo.getInstance().getBundleName());
      get.addObject("appVersion", AppInfo.getInstance().getVersionName());
      get.addObject("agreementVersion", version);
      get.addObject("country", geoCountry);
      get.addObject("dialog", 1);
      // Uses the reflected hash value, or the hash key when no value is present.
      get.addObject("hash", (String) ReflectionHelper.getGdprHashValue().getOrElse(ReflectionHelper.getGdprHashKey()));
      get.addObject("language", Locale.getDefault().getLanguage());
      get.addObject("sendEmail", isSendEmailChecked ? 1 : 0);
      get.addObject("time", CipherUtils.currentTimestamp());

      MRGSMap header = event.headerParams;
      header.addObject("User-Agent", userName);

      // On this path the send happens later, in the callback, so the method returns before the
      // event is sent.
      if(MRGService.getInstance().isInitialized()) {
         MRGSDevice.getInstance().getOpenUDID(new AgreementSendCallback(this, event));
      } else {
         final String msg = "sendUserAcceptedAgreement skipped, cause MRGS is not initialized so we send the event later.";
         Log.d("MRGSGDPR.EventManager", msg);
         // Keep one stored event per action
         GdprEventStore store = this.store;
         ArrayList<EventRequest> unsentEvents = store.loadUnsentEvents();
         GdprEventStore.removeSameAction(unsentEvents, event);
         // The stored event carries no idfa or openUDID, since the device id was never fetched.
         unsentEvents.add(event);
         store.saveUnsentEvents(unsentEvents);
      }
   }

   /**
    * Sends right away, without checking whether MRGS is initialized.
    */
   public final void sendOpenAgreement(int version, String appId) {
      EventRequest event = new DefaultEventRequest("mrgsgdprOpen");
      MRGSMap get = event.getParams;
      get.addObject("appId", appId);
      get.addObject("agreementVersion", version);
      get.addObject("hash", (String) ReflectionHelper.getGdprHashValue().getOrElse(ReflectionHelper.getGdprHashKey()));
      Log.d("MRGSGDPR.EventManager", "sendOpenAgreement: " + event);

      sendEvent(event);
   }

   public final void sendEvent(final EventRequest event) {
      // A fresh callback bound to this event means its outcome updates the store for this event's
      // action. invokeInBackground lets the method return at once.
      AgreementSendCallback callback = new AgreementSendCallback(this, event);
      ThreadUtils.invokeInBackground(new GdprEventSendTask(executor, event, callback));
   }

}
