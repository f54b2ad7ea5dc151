/*
 * Filters app events against shared block lists before passing them to the measurement SDK under
 * the fixed origin "fcm". The origin list and the event-name list are checked first, then every
 * blocked parameter name against the bundle's keys, and "_cmp" events get one extra parameter
 * added. The static instance field is read by ConsentListener, so it must be assigned before
 * consent changes arrive.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import filters.FcmFilterConfig;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class FcmEventLogger implements EventSink {
  /**
   * Volatile, so a logger assigned on one thread is seen by others; it is only read, under the
   * class monitor, by ConsentListener.
   */
  public static volatile FcmEventLogger instance;
  public final AppMeasurementSdk sdk;

  public FcmEventLogger(AppMeasurementSdk sdk) {
    Preconditions.checkNotNull(sdk);
    this.sdk = sdk;
    new ConcurrentHashMap<>();
  }

  @Override
  public final void logEvent(String eventName, Bundle bundle) {
    // A null bundle passes this method only when blockedParams is empty and the event is not
    // "_cmp"; otherwise containsKey or putString throws NullPointerException.
    if (!FcmFilterConfig.blockedOrigins.contains("fcm") && !FcmFilterConfig.blockedEvents.contains(eventName)) {
      // Events carrying any blocked parameter are dropped.
      List blockedParams = FcmFilterConfig.blockedParams;
      int size = blockedParams.size();
      for (int i = 0; i < size; i++) {
        // Any one match drops the whole event, e.g. with blockedParams ["x"] a bundle holding key
        // "x" is never logged.
        if (bundle.containsKey((String) blockedParams.get(i))) {
          return;
        }
      }
      if ("_cmp".equals(eventName)) {
        if (FcmFilterConfig.blockedOrigins.contains("fcm")) {
          return;
        }
        List cmpBlockedParams = FcmFilterConfig.blockedParams;
        int cmpSize = cmpBlockedParams.size();
        for (int i = 0; i < cmpSize; i++) {
          if (bundle.containsKey((String) cmpBlockedParams.get(i))) {
            return;
          }
        }
        // The bundle is changed in place, so the caller's Bundle object carries "_cis" after this
        // call.
        bundle.putString("_cis", "fcm_integration");
      }
      sdk.logEvent("fcm", eventName, bundle);
    }
  }
}
