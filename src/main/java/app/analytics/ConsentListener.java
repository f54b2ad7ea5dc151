/*
 * Forwards each consent change to the shared event logger's measurement SDK as a single granted
 * flag, holding the logger class's monitor while it does so.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

import events.ConsentCallback;
import events.ConsentParams;

public final class ConsentListener implements ConsentCallback {
  public static final ConsentListener INSTANCE = new ConsentListener();

  @Override
  public final void onConsentChanged(ConsentParams consentParams) {
    boolean hasConsent = consentParams.state.granted;
    synchronized (FcmEventLogger.class) {
      // Preconditions.checkNotNull throws NullPointerException when no logger has been assigned to
      // FcmEventLogger.instance, so that field must be set before any consent change arrives.
      Preconditions.checkNotNull(FcmEventLogger.instance).sdk.zza(hasConsent);
    }
  }
}
