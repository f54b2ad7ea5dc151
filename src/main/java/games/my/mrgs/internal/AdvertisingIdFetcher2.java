/*
 * Asks the holder's provider for the Advertising ID and reports the outcome through the stored
 * callback. Neither the result nor a failure is handed to the callback directly: each is wrapped
 * in its own Runnable and passed to StringUtils.execute.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.util.Log;

import games.my.mrgs.MRGSDevice;
import app.core.AdvertisingIdHolder;
import app.core.AdvertisingIdProvider;
import util.StringUtils;

/**
 * <p>Runnable for fetching Advertising ID on Non-UI thread</p>
 */
public final class AdvertisingIdFetcher2 implements Runnable {

    public final AdvertisingIdHolder provider;
    public final Context context;
    public final MRGSDevice.AdvertisingIdCallback callback;

    public AdvertisingIdFetcher2(AdvertisingIdHolder provider,
                                 Context context,
                                 MRGSDevice.AdvertisingIdCallback callback) {
        this.provider = provider;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // If the holder's provider is not an AdvertisingIdProvider, the cast throws
            // ClassCastException, which the Exception branch below reports.
            String adversingId = ((AdvertisingIdProvider) provider.provider).getAdvertisingIdInfo(context).getId();
            // An ID that StringUtils.isValid rejects is still reported as a success, with an empty
            // string, not as a failure.
            if (StringUtils.isValid(adversingId) == false) {
                adversingId = "";
            }

            StringUtils.execute(new AdvertisingIdCallbackTask(callback, adversingId));
        }
        catch (NoClassDefFoundError error) {
            Log.v("MRGSDevice", "#getAdvertisingId failed, cause: " + error.getMessage());
            StringUtils.execute(new AdvertisingIdErrorRunnable(this, error));
        }
        catch (Exception exception) {
            Log.v("MRGSDevice", "#getAdvertisingId, fail to retrieve advertising ID: " + exception.getMessage());
            StringUtils.execute(new AdvertisingIdExceptionRunnable(this, exception));
        }
    }
}
