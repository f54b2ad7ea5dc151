/*
 * Wraps a callback and an advertising ID in a Runnable, so that running it later passes the ID to
 * the callback's onSuccess; both values are set once in the constructor.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSDevice;

public final class AdvertisingIdCallbackTask implements Runnable {
    public final MRGSDevice.AdvertisingIdCallback callback;
    public final String advertisingId;
    
    public AdvertisingIdCallbackTask(MRGSDevice.AdvertisingIdCallback callback, String advertisingId) {
        this.callback = callback;
        this.advertisingId = advertisingId;
    }
    
    @Override
    public final void run() {
        callback.onSuccess(advertisingId);
    }
}
