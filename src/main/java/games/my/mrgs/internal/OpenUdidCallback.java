/*
 * Receives an OpenUDID and builds an MRGSMap describing the device from DeviceInfo2, the stored
 * udid, advertising identifiers and the system clocks. It then passes the map to an
 * MRGSDevice.Callback. This runs synchronously on whatever thread delivers the result, and calls
 * the callback once per result.
 */
package games.my.mrgs.internal;

import android.os.Build;
import android.os.SystemClock;

import app.core.OpenUdid;

import crypto.CipherUtils;

import app.device.AdvertisingIds;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;

public final class OpenUdidCallback implements MRGSDevice.CallbackOpenUDID {

    public final DeviceInfo2 device;
    public final MRGSDevice.Callback callback;

    public OpenUdidCallback(DeviceInfo2 device, MRGSDevice.Callback callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final void result(String openUdid) {
        final MRGSMap deviceMap = new MRGSMap();
        deviceMap.addObject("openUDID", openUdid);
        MRGSLog.function();
        final OpenUdid instance = OpenUdid.getInstance();
        // The id loaded or created with the application context goes under "udid", separate from
        // the openUDID passed in.
        String origUdid = instance.loadOrCreateId(MRGService.getAppContext());
        deviceMap.addObject("udid", origUdid);

        // Both advertising keys are added only when their identifier is available, so readers of
        // the map must treat them as optional.
        if (AdvertisingIds.hasAdvertisingId()) {
            deviceMap.addObject("advertisingIdentifier", AdvertisingIds.getAdvertisingIdOrNull());
        }

        if (AdvertisingIds.hasAppSetId()) {
            deviceMap.addObject("identifierForVendor", AdvertisingIds.getAppSetIdOrNull());
        }

        deviceMap.addObject("language", device.getLanguage());
        deviceMap.addObject("country", device.getCountry());
        device.getSystemVersion();
        deviceMap.addObject("systemVersion", Build.VERSION.RELEASE);
        deviceMap.addObject("name", device.getName());
        deviceMap.addObject("model", device.getModel());
        deviceMap.addObject("localizedModel", device.getModel());
        device.getSystemName();
        deviceMap.addObject("systemName", "Android");
        deviceMap.addObject("memoryMax", device.getHwMemoryMax());
        deviceMap.addObject("memoryUse",device.getHwMemoryUse());
        deviceMap.addObject("screenWidth", device.getScreenWidth());
        deviceMap.addObject("screenHeight", device.getScreenHeight());
        deviceMap.addObject("applicationWidth", device.getApplicationWidth());
        deviceMap.addObject("applicationHeight", device.getApplicationHeight());
        deviceMap.addObject("screenScale", 1);
        deviceMap.addObject("scaleDensity", device.getScreenScaleDensity());
        deviceMap.addObject("screenDpiX", device.getScreenDpiX());
        deviceMap.addObject("screenDpiY", device.getScreenDpiY());
        deviceMap.addObject("currentTime", CipherUtils.currentTime());
        deviceMap.addObject("timeZone", device.getTimeZone());
        device.getPlatform();
        deviceMap.addObject("platform", "Android");
        deviceMap.addObject("reachability", device.getReachability());
        deviceMap.addObject("carrier", device.getCarrier());
        // Wall-clock time minus time since boot gives the boot moment in epoch milliseconds: at
        // 5,000,000 ms with 600,000 ms elapsed, bootTime is 4,400,000.
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        deviceMap.addObject("bootTime", bootTime);
        // testDevice appears only for test devices; otherwise the key is absent rather than 0.
        if (AdvertisingIds.isMrgsTestDevice())
        {
            deviceMap.addObject("testDevice", 1);
        }
        // Rooted state is sent as the string "1" or "0", unlike the integer testDevice flag.
        deviceMap.addObject("jailbreak", device.isRooted() ? "1" : "0");

        callback.callback(deviceMap);
    }
}
