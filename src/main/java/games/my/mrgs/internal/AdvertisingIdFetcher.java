/*
 * Looks up the device's advertising id and reports the result back on the main thread. run() asks
 * DefaultIdProvider for the id, using the application context, and stores it on the shared
 * DeviceInfo2. It then posts one of three notifiers: AdvertisingIdSuccessRunnable,
 * ClassNotFoundNotifier or FailureNotifier. Each notifier reads callback and device back from this
 * object.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.util.Log;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGService;
import app.core.AdvertisingIdProvider;
import advertisingid.DefaultIdProvider;
import util.StringUtils;

public final class AdvertisingIdFetcher implements Runnable {

    public final MRGSDevice.AdvertisingIdCallback callback;
    public final DeviceInfo2 device;

    public AdvertisingIdFetcher(DeviceInfo2 device, MRGSDevice.AdvertisingIdCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdProvider provider = DefaultIdProvider.getInstance();
            Context context = MRGService.getAppContext();

            // The id is written to device before the success runnable is posted, because the
            // runnable reads it from there. hasGoogleAdId is true only for a non-null id.
            device.deviceId = ((DefaultIdProvider) provider).getAdvertisingIdInfo(context).getId();
            device.hasGoogleAdId = device.deviceId != null;

            StringUtils.runOnMainThread(new AdvertisingIdSuccessRunnable(this));
        } catch (NoClassDefFoundError e) {
            Log.v("MRGSDevice", "retrieveGoogleAdvertisingId failed, Google Play Services not found! Could not retrieve Advertising ID: " + e.getMessage());

            StringUtils.runOnMainThread(new ClassNotFoundNotifier(this, e));
        } catch (Exception e) {
            Log.v("MRGSDevice", "retrieveGoogleAdvertisingId, fail to retrieve Advertising ID: " + e.getMessage());

            StringUtils.runOnMainThread(new FailureNotifier(this, e));
        }
    }
}
