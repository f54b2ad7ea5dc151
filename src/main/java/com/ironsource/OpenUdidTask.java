package com.ironsource;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.AdvertisingIdHolder;
import app.core.AdvertisingIdProvider;
import app.core.IdentifierCallable;
import app.core.MultiHandler;
import app.core.OpenUdid;
import app.core.ServiceDiscovery;
import crypto.CipherUtils;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.internal.DeviceInfo2;
import games.my.mrgs.internal.OpenUdidConsumer;
import io.bidmachine.displays.mapper.d_2;
import storage.SharedPrefs;
import util.StringUtils;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * DeviceInfo2's OpenUDID retrieval (kind 17 of the shrinker's merged task; its body is the default
 * branch of the hub app/session/DispatchRunnable, which stays out): finds the device's id and hands
 * it to the callback through OpenUdidConsumer, which keeps it on the device.
 */
public final class OpenUdidTask implements Runnable {
    public final DeviceInfo2 device;
    public final Context context;
    public final MRGSDevice.CallbackOpenUDID callback;
    public final int kind;

    public OpenUdidTask(DeviceInfo2 device, Context context, MRGSDevice.CallbackOpenUDID callback, int kind) {
        this.device = device;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        OpenUdid openUdid = OpenUdid.getInstance();
        OpenUdidConsumer consumer = new OpenUdidConsumer(device, callback);
        boolean deliverFlag = false;
        Context callerContext = context;
        // An id already held in memory is delivered directly. Storage and the lookups below run
        // only while id is null.
        if (openUdid.id != null) {
            OpenUdid.deliverId(consumer, openUdid.id, deliverFlag);
            return;
        }
        SharedPreferences cache = SharedPrefs.open("open_udid_cache").preferences;
        String restore = cache.getString("openUdid", null);
        // A stored value still counts as missing when it is in INVALID_IDS. Sources are then tried
        // in a fixed order: shared UDID from another app, advertising id, vendor id, then a device
        // id. The first valid one goes into id and the rest are skipped.
        if (restore != null && !AdvertisingIdProvider.INVALID_IDS.contains(restore)) {
            openUdid.id = restore;
            MRGSLog.d("i#retrieveOpenUDID, was restored from storage: " + openUdid.id);
            OpenUdid.deliverId(consumer, openUdid.id, deliverFlag);
            return;
        }
        try {
            Context applicationContext = callerContext.getApplicationContext();
            ServiceDiscovery serviceDiscovery = new ServiceDiscovery((Application) applicationContext);
            if (serviceDiscovery.discoverServices()) {
                String sharedUdid = (String) ((ExecutorService) serviceDiscovery.executor)
                        .submit(new IdentifierCallable(serviceDiscovery))
                        .get(15L, TimeUnit.SECONDS);
                if (StringUtils.isValid(sharedUdid)) {
                    MRGSLog.d("i#retrieveOpenUDID, got UDID from another application");
                    openUdid.id = sharedUdid;
                    d_2.k(openUdid.id);
                    OpenUdid.deliverId(consumer, openUdid.id, deliverFlag);
                    return;
                }
            } else {
                MRGSLog.d("i#retrieveOpenUDID, shared udid service is not available.");
            }
        } catch (Throwable error) {
            MRGSLog.d("i#retrieveOpenUDID, get shared udid failed, cause: ".concat(String.valueOf(error)));
        }
        // Unless both holders are initialized, null is delivered and id stays null, so a later run
        // repeats the whole lookup.
        if (AdvertisingIdHolder.getInstance().provider == null || MultiHandler.getInstance().payload == null) {
            MRGSLog.error("i#retrieveOpenUDID, return null, because MRGService wasn't initialized");
            OpenUdid.deliverId(consumer, null, deliverFlag);
            return;
        }
        String advertisingId = OpenUdid.fetchId(callerContext, AdvertisingIdHolder.getInstance(), 0);
        if (StringUtils.isValid(advertisingId) && !AdvertisingIdProvider.INVALID_IDS.contains(advertisingId)) {
            openUdid.id = advertisingId;
            MRGSLog.vp("i#retrieveOpenUDID, was set from advertising id: " + openUdid.id);
        } else {
            String vendorId = OpenUdid.fetchId(callerContext, MultiHandler.getInstance(), 0);
            if (StringUtils.isValid(vendorId) && !AdvertisingIdProvider.INVALID_IDS.contains(vendorId)) {
                openUdid.id = vendorId;
                MRGSLog.vp("i#retrieveOpenUDID, was set from vendor id: " + openUdid.id);
            } else if (openUdid.platform == MRGSPlatform.FACEBOOK_CLOUD) {
                String string = CipherUtils.getString("fbid", null);
                if (string == null) {
                    string = UUID.randomUUID().toString();
                    CipherUtils.putString("fbid", string);
                }
                openUdid.id = string;
                MRGSLog.d("i#retrieveOpenUDID, was set from device id: " + openUdid.id);
            } else {
                openUdid.id = openUdid.loadOrCreateId(callerContext);
                MRGSLog.d("i#retrieveOpenUDID, was set from device id: " + openUdid.id);
            }
        }
        d_2.k(openUdid.id);
        OpenUdid.deliverId(consumer, openUdid.id, deliverFlag);
    }
}
