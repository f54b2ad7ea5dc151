/*
 * Reads the advertising ID through the provider's payload and reports the outcome to the callback
 * through one of three runnables posted with StringUtils.post. A success carries the id, a missing
 * class becomes a ClassNotFoundException failure, and any other Exception is passed on unchanged.
 * Each outcome is also logged at verbose level under "MRGSDevice" before it is posted.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.util.Log;

import app.core.AdvertisingIdProvider;
import app.core.MultiHandler;

import games.my.mrgs.MRGSDevice;

import util.StringUtils;

public final class VendorIdFetcher implements Runnable {
  public final MultiHandler provider;
  public final Context context;
  public final MRGSDevice.OnVendorIdCallback callback;

  public VendorIdFetcher(final MultiHandler provider, final Context context, final MRGSDevice.OnVendorIdCallback callback) {
    this.provider = provider;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      final MultiHandler provider = this.provider;
      final Context context = this.context;
      final String id = ((AdvertisingIdProvider) provider.payload).getAdvertisingIdInfo(context).getId();
      StringUtils.post(new SuccessRunnable(this, id));
    } catch (NoClassDefFoundError noClassDefFoundError) {
      Log.v("MRGSDevice", "getVendorId failed, cause: " + noClassDefFoundError.getMessage());
      StringUtils.post(new ClassNotFoundRunnable(this, noClassDefFoundError));
    } catch (Exception ex) {
      Log.v("MRGSDevice", "getVendorId, fail to retrieve vendor ID: " + ex.getMessage());
      StringUtils.post(new ExceptionRunnable(this, ex));
    }
  }
}
