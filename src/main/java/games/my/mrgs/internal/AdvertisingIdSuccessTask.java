/*
 * Reports a device's current id to a callback when run. It holds the device and the callback
 * directly instead of going through an AdvertisingIdFetcher.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSDevice;

public final class AdvertisingIdSuccessTask implements Runnable {

    public final MRGSDevice.AdvertisingIdCallback callback;

    public final DeviceInfo2 device;

    public AdvertisingIdSuccessTask(DeviceInfo2 device, MRGSDevice.AdvertisingIdCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(device.deviceId);
    }
}
