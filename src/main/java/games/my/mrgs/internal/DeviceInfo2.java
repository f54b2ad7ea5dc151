/*
 * Answers the MRGSDevice queries on Android from system services, Build, Settings and Locale.
 * Screen, carrier, model, memory and identifier values are cached in instance fields after the
 * first read. All screen metrics come from one lazily fetched DisplayMetrics, so a null metrics
 * object or a zero cached number is looked up again on the next call. Slow lookups such as the
 * advertising, vendor and OpenUDID ids, GeoIP, the root check and the maximum-memory probe run on
 * background threads through task objects and report through callbacks. The synchronous root and
 * maximum-memory getters only start such a task and return whatever is stored at that moment.
 */
package games.my.mrgs.internal;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;


import com.ironsource.OpenUdidTask;
import com.safedk.android.utils.Logger;

import app.core.AdvertisingIdHolder;
import app.core.MultiHandler;
import crypto.CipherUtils;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;
import keyevent.ServiceValidator;
import util.StringUtils;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfo2
extends MRGSDevice {

    // Looks for an "su" binary in the PATH directories and in well-known system locations.
    public static boolean hasSuBinary() {
        // A Superuser.apk file alone counts as rooted, before any PATH lookup.
        if (new java.io.File("/system/app/Superuser.apk").exists()) {
            return true;
        }

        String pathStr = System.getenv("PATH");
        // Without a PATH variable the method returns false at once, so the fixed system locations
        // below are not checked either.
        if (pathStr == null) {
            return false;
        }

        final String[] paths = pathStr.split(":");
        if (hasSuInPaths(paths)) {
            return true;
        }

        final String[] commonSystemPaths = new String[] {
                "/sbin/", "/system/bin/", "/system/xbin/",
                "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/"
        };
        return hasSuInPaths(commonSystemPaths);
    }

    /**
     * Appends a trailing slash when missing, so "/system/bin" and "/system/bin/" both probe
     * "/system/bin/su". Returns true on the first existing file and false for an empty array.
     */
    public static boolean hasSuInPaths(String[] paths) {
        String tmp;

        for (String p : paths) {
            tmp = (p.endsWith("/")) ? p : (p + "/");

            if (new java.io.File(tmp + "su").exists()) {
                return true;
            }
        }

        return false;
    }

    public volatile String deviceId;

    /**
     * Read by retrieveGoogleAdvertisingId to choose between posting a success task at once and
     * starting a background fetch.
     */
    public volatile boolean hasGoogleAdId;

    /**
     * Cached screen values where 0 means not read yet, so a device that reports 0 is asked again
     * on every call.
     */
    public int cachedWidth = 0;

    public int cachedHeight = 0;

    public float screenDpiX = 0;

    public float screenDpiY = 0;

    public float screenScaleDensity = 0;

    /**
     * Stays null until a lookup succeeds; after that getDisplayMetrics2 reuses this object.
     */
    public DisplayMetrics displayMetrics = null;

    /**
     * Returns null while no app context is available or the lookup threw; the exception is only
     * logged, so callers must check for null, and the next call tries again.
     */
    public DisplayMetrics getDisplayMetrics2() {
        if (displayMetrics == null) {
            try {
                Context context = MRGService.getAppContext();

                if (context != null) {
                    context = context.getApplicationContext();
                }

                if (context != null) {
                    displayMetrics = context.getResources().getDisplayMetrics();
                }
            } catch (Throwable th) {
                Log.e("MRGSDevice", "getDisplayMetrics exception " + th.getMessage(), th);
            }
        }

        return displayMetrics;
    }

    public String androidId = null;

    /**
     * Null means no probe has started yet; isRooted stores false here before its background probe
     * runs.
     */
    public volatile Boolean rooted = null;

    public String macAddressWiFi = null;
    public String macAddressWiFiMd5 = null;

    public String carrier = null;

    public String model = null;

    public volatile String openUdid = null;

    public volatile String hwMemoryMax = null;
    /**
     * Set before the probe is started, so later calls made while hwMemoryMax is still null do not
     * start another DeviceProbeTask.
     */
    public volatile boolean hwMemoryMaxRequested = false;

    public volatile String hwMemoryUse = null;

    /**
     * Uses the id already held by AdvertisingIdHolder when it is non-empty and posts a task
     * carrying it to the callback. Otherwise it hands the holder, context and callback to a
     * background fetcher.
     */
    @Override
    public void getAdvertisingId(final Context context, final AdvertisingIdCallback callback) {
        MRGSLog.function();
        final AdvertisingIdHolder holder = AdvertisingIdHolder.getInstance();
        final String id = holder.getId();
        if (StringUtils.isNotEmpty(id)) {
            StringUtils.post(new AdvertisingIdCallbackTask(callback, id));
            return;
        }
        ThreadUtils.invokeInBackground(new AdvertisingIdFetcher2(holder, context, callback));
    }

    /**
     * Returns the holder's current id as is, without starting any fetch.
     */
    @Override
    public String getAdvertisingId() {
        MRGSLog.function();
        return AdvertisingIdHolder.getInstance().getId();
    }

    /**
     * Reads ANDROID_ID once and stores a null answer as an empty string, so the lookup is never
     * repeated. The first call needs a non-null app context.
     */
    @Override
    public String getAndroidId() {
        MRGSLog.function();

        if (androidId == null) {
            final Context context = MRGService.getAppContext();
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (androidId == null) {
                androidId = "";
            }
        }

        return androidId;
    }

    @Override
    public int getApplicationHeight() {
        MRGSLog.function();

        // Both calls to getDisplayMetrics2 return the same cached object once it exists.
        if (cachedHeight == 0 && getDisplayMetrics2() != null) {
            cachedHeight = getDisplayMetrics2().heightPixels;
        }

        return cachedHeight;
    }

    @Override
    public int getApplicationWidth() {
        MRGSLog.function();

        if (cachedWidth == 0 && getDisplayMetrics2() != null) {
            cachedWidth = getDisplayMetrics2().widthPixels;
        }

        return cachedWidth;
    }

    @Override
    public String getBuildSerial() {
        MRGSLog.function();

        return Build.SERIAL;
    }

    /**
     * A thrown exception or a null operator name is cached as an empty string, so the telephony
     * service is asked only once.
     */
    @Override
    public String getCarrier() {
        MRGSLog.function();

        if (carrier == null) {
            try {
                final Context context = MRGService.getAppContext();
                final TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                carrier = tm.getSimOperatorName();
            } catch (Throwable th) {
                Log.e("MRGSDevice::getCarrier", "Throwable " + th.getMessage(), th);
            }

            if (carrier == null) {
                carrier = "";
            }
        }

        return carrier;
    }

    /**
     * Not cached. Tries the network country, then the SIM country, then the default locale's
     * country, moving on whenever the previous answer is null or empty, and upper-cases the
     * result, e.g. "us" becomes "US".
     */
    @Override
    public String getCountry() {
        MRGSLog.function();

        final String unknownCountry = "";
        String country = unknownCountry;

        try {
            final Context context = MRGService.getAppContext();
            final TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            if (tm != null) {
                country = tm.getNetworkCountryIso();

                if (country == null || country.length() < 1) {
                    country = tm.getSimCountryIso();
                }
            }
        } catch (Throwable th) {
            Log.e("MRGSDevice::getCountry", "Throwable " + th.getMessage(), th);
        }

        if ((country == null || country.length() < 1) && Locale.getDefault() != null) {
            country = Locale.getDefault().getCountry();
        }

        return country != null ? country.toUpperCase() : unknownCountry;
    }

    /**
     * A cached GeoIP result is delivered on the UI thread with a null error. Otherwise the
     * callback is queued under the pendingCallbacks lock, and a GeoIpFetchTask is started only
     * when fetching is false, so callers arriving during a fetch share one request.
     */
    @Override
    public void getGeoIpInfo(final BiConsumer callback) {
        MRGSLog.function();

        ServiceValidator.checkNotNull(callback, "callback cannot be null");
        final GeoIpFetcher fetcher = GeoIpFetcher.instance;
        MRGSLog.function();

        if (fetcher.geoIpInfo != null) {
            ThreadUtils.runOnUiThread(() -> callback.accept(fetcher.geoIpInfo, null));
            return;
        }

        synchronized (fetcher.pendingCallbacks) {
            fetcher.pendingCallbacks.add(callback);

            if (!fetcher.fetching) {
                fetcher.fetching = true;
                ThreadUtils.invokeInBackground(new GeoIpFetchTask(fetcher, 28));
            }
        }
    }

    /**
     * Adds the result listener only when the list holds no equal one, then opens the system
     * account chooser limited to "com.google" accounts. The choice comes back through the
     * service's activity result listeners under request code 10012.
     */
    @Override
    public void getGoogleAccountAsync(final Activity activity, final MRGSGoogleAccountListener listener) {
        MRGSLog.function();

        final int REQUEST_CODE_PICK_ACCOUNT = 10012;
        final MRGServiceImpl service = (MRGServiceImpl) MRGService.getInstance();
        final GoogleAccountResultListener resultListener = new GoogleAccountResultListener(service, listener);
        synchronized (service.activityResultListeners) {
            if (!service.activityResultListeners.contains(resultListener)) {
                service.activityResultListeners.add(resultListener);
            }
        }
        final Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);

        startActivityForResultSafely(activity, intent, REQUEST_CODE_PICK_ACCOUNT);
    }

    /**
     * Returns null until the background probe stores a value; the first call only starts that
     * probe.
     */
    @Override
    public String getHwMemoryMax() {
        MRGSLog.function();

        if (hwMemoryMax == null && !hwMemoryMaxRequested) {
            hwMemoryMaxRequested = true;
            ThreadUtils.invokeInBackground(new DeviceProbeTask(this, 1));
        }

        return hwMemoryMax;
    }

    /**
     * Computed once. The process's total PSS, which Android reports in KB, is divided by 1024 to
     * give whole MB, e.g. 153600 KB gives "150". Without an activity manager, "0" is cached.
     */
    @Override
    public String getHwMemoryUse() {
        MRGSLog.function();

        if (hwMemoryUse == null) {
            final Context context = MRGService.getAppContext();
            final ActivityManager activityManager = context != null
                    ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)
                    : null;

            if (activityManager != null) {
                final int pid = android.os.Process.myPid();
                final Debug.MemoryInfo[] meminfo = activityManager.getProcessMemoryInfo(new int[] {pid});
                int usedMemInMB = 0;

                if (meminfo != null) {
                    // Only this process's pid is requested; if several entries came back, the last
                    // one would win.
                    for (Debug.MemoryInfo pidMemoryInfo : meminfo) {
                        usedMemInMB = pidMemoryInfo.getTotalPss() / 1024;
                    }
                }

                hwMemoryUse = usedMemInMB + "";
            } else {
                hwMemoryUse = "0";
            }
        }

        return hwMemoryUse;
    }

    @Override
    public String getLanguage() {
        MRGSLog.function();

        return Locale.getDefault().getLanguage();
    }

    /**
     * Reads the Wi-Fi MAC once and caches it upper-cased. Any exception, such as a missing context
     * or null connection info, returns an empty string and leaves the cache null, so the next call
     * tries again.
     */
    @Override
    public String getMacAddressWiFi() {
        String m = "";
        MRGSLog.function();

        try {
            if (macAddressWiFi == null) {
                WifiManager wifiMan;
                try {
                    wifiMan = (WifiManager) MRGService.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                } catch (Exception e) {
                    return "";
                }
                android.net.wifi.WifiInfo wifiInf = wifiMan.getConnectionInfo();
                macAddressWiFi = wifiInf.getMacAddress().toUpperCase();
            }

            m = macAddressWiFi;
        } catch (Exception e) {
        }

        return m;
    }

    /**
     * getMacAddressWiFi returns an empty string rather than null on failure, so that result is
     * hashed and cached as well.
     */
    @Override
    public String getMacAddressWiFiMD5() {
        MRGSLog.function();

        if (macAddressWiFiMd5 == null) {
            final String mac = getMacAddressWiFi();

            if (mac != null) {
                macAddressWiFiMd5 = CipherUtils.md5(mac);
            }
        }

        return macAddressWiFiMd5;
    }

    /**
     * Manufacturer and model joined by a space and built once; getName returns the same string.
     */
    @Override
    public String getModel() {
        MRGSLog.function();

        if (model == null) {
            model = Build.MANUFACTURER + " " + Build.MODEL;
        }

        return model;
    }

    @Override
    public String getName() {
        MRGSLog.function();

        return getModel();
    }

    /**
     * A cached id is returned on the caller's thread, and a missing context reports null at once.
     * Otherwise an OpenUdidTask built from this object, the context and the callback runs through
     * StringUtils.execute.
     */
    @Override
    public void getOpenUDID(final CallbackOpenUDID callback) {
        MRGSLog.function();

        final String msg = "MRGSDevice";
        Log.d(msg, "getOpenUDID, called with callback = [" + callback + "]");

        if (openUdid != null) {
            Log.d(msg, "getOpenUDID, return cached result: " + openUdid);
            callback.result(openUdid);
            return;
        }

        final Context context = MRGService.getAppContext();

        if (context == null) {
            Log.e(msg, "Could getOpenUDID because context is null");
            callback.result(null);
            return;
        }

        StringUtils.execute(new OpenUdidTask(this, context, callback, 17));
    }

    @Override
    public String getPlatform() {
        MRGSLog.function();

        return "Android";

    }

    /**
     * Gives 0 when no network is connected, 1 when the deciding network is another type such as
     * mobile, and 2 for Wi-Fi or Ethernet. For example, connected Wi-Fi listed before connected
     * cellular yields 1. Needs a non-null app context.
     */
    @Override
    public int getReachability() {
        MRGSLog.function();

        final ConnectivityManager manager = (ConnectivityManager) MRGService.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network[] networks = manager.getAllNetworks();

        boolean isConnected = false;
        boolean isWifiConnected = false;
        for (Network network : networks) {
            final NetworkInfo networkInfo = manager.getNetworkInfo(network);

            if (networkInfo != null && networkInfo.isConnected()) {
                final int type = networkInfo.getType();
                // The last connected network decides whether the connection counts as Wi-Fi
                isWifiConnected = type == ConnectivityManager.TYPE_WIFI
                        || type == ConnectivityManager.TYPE_ETHERNET;
                isConnected = true;
            }
        }

        final int result;

        if (isConnected) {
            if (isWifiConnected) {
                result = 2;
            } else {
                result = 1;
            }
        } else {
            result = 0;
        }

        return result;
    }

    @Override
    public float getScreenDpiX() {
        MRGSLog.function();

        // Like the other metric getters, this keeps retrying while the stored value is 0.
        if (screenDpiX == 0 && getDisplayMetrics2() != null) {
            screenDpiX = getDisplayMetrics2().xdpi;
        }

        return screenDpiX;
    }

    @Override
    public float getScreenDpiY() {
        MRGSLog.function();

        if (screenDpiY == 0 && getDisplayMetrics2() != null) {
            screenDpiY = getDisplayMetrics2().ydpi;
        }

        return screenDpiY;
    }

    @Override
    public int getScreenHeight() {
        MRGSLog.function();

        return getApplicationHeight();
    }

    @Override
    public float getScreenScaleDensity() {
        MRGSLog.function();

        if (screenScaleDensity == 0 && getDisplayMetrics2() != null) {
            screenScaleDensity = getDisplayMetrics2().scaledDensity;
        }

        return screenScaleDensity;
    }

    @Override
    public int getScreenWidth() {
        MRGSLog.function();

        return getApplicationWidth();
    }

    /**
     * Resolves the OpenUDID first; OpenUdidCallback then receives it together with this device and
     * the caller's callback.
     */
    @Override
    public void getSendDictionary(final Callback callback) {
        MRGSLog.function();

        getOpenUDID(new OpenUdidCallback(this, callback));
    }

    /**
     * An estimate rather than a measurement: 25 dp scaled by the display density and rounded up,
     * e.g. density 2.625 gives ceil(65.625) = 66 px. It is 0 when no metrics are available.
     */
    @Override
    public int getStatusBarHeight() {
        MRGSLog.function();

        int height = 0;

        if (getDisplayMetrics2() != null) {
            height = (int)Math.ceil(25 * getDisplayMetrics2().density);
        }

        return height;
    }

    @Override
    public String getSystemName() {
        MRGSLog.function();
        return "Android";
    }

    @Override
    public String getSystemVersion() {
        MRGSLog.function();
        return Build.VERSION.RELEASE;
    }

    /**
     * Formats the default zone's offset at this moment, daylight saving included, as a sign plus
     * hhmm. For example, 330 minutes gives "+0530". For -210 minutes, abs gives hours 3 and
     * minutes 30, so "-0330".
     */
    @Override
    public String getTimeZone() {
        MRGSLog.function();

        final TimeZone tz = TimeZone.getDefault();
        final String result;

        int offset = tz.getOffset(new Date().getTime());
        int offsetInMin = offset / 1000 / 60;
        // The sign is taken before abs, so an offset of -30 minutes still prints as "-0030" even
        // though its hour part is 0.
        final String sign = offsetInMin >= 0 ? "+" : "-";
        final int hours = Math.abs(offsetInMin / 60);
        final int mins = Math.abs(offsetInMin % 60);
        result = String.format(Locale.ENGLISH, "%s%02d%02d", sign, hours, mins);

        return result;
    }

    /**
     * Uses an id MultiHandler already holds when it is non-empty and posts it to the callback;
     * otherwise a VendorIdFetcher loads it in the background.
     */
    @Override
    public void getVendorId(final Context context, final OnVendorIdCallback callback) {
        MRGSLog.function();

        final MultiHandler multiHandler = MultiHandler.getInstance();
        final String id = multiHandler.getId();
        if (StringUtils.isNotEmpty(id)) {
            StringUtils.post(new VendorIdSuccessRunnable(callback, id));
            return;
        }
        ThreadUtils.invokeInBackground(new VendorIdFetcher(multiHandler, context, callback));
    }

    @Override
    public boolean hasVendorId() {
        MRGSLog.function();
        return MultiHandler.getInstance().isAdTrackingLimited();
    }

    @Override
    public boolean isAdvertisingIdSet() {
        MRGSLog.function();
        return AdvertisingIdHolder.getInstance().isIdSet();
    }

    /**
     * Never blocks. The first call stores false and starts the background probe, so it returns
     * false at first, and later calls return whatever value is stored by then.
     */
    @Override
    public boolean isRooted() {
        MRGSLog.function();

        if (rooted == null) {
            rooted = false;
            ThreadUtils.invokeInBackground(new DeviceProbeTask(this, 0));
        }

        return rooted;
    }

    /**
     * Any stored value, including the false that isRooted stores before its probe finishes, goes
     * to the callback on the calling thread. Otherwise the check runs on a background thread and
     * the callback is called there, while holding the lock.
     */
    @Override
    public void isRootedAsync(final Consumer callback) {
        MRGSLog.function();

        if (rooted != null) {
            callback.accept(rooted);
            return;
        }

        ThreadUtils.invokeInBackground(() -> {
            // Probed at most once per device; callers arriving meanwhile wait on the lock and reuse
            // the answer (kind 0 of the shrinker-merged TaskRunner).
            synchronized (this) {
                if (rooted == null) {
                    rooted = hasSuBinary();
                }
                callback.accept(rooted);
            }
        });
    }

    /**
     * Opens this app's system details page; NEW_TASK is needed because the given context may not
     * be an Activity.
     */
    @Override
    public void openApplicationDetailsSettings(Context appContext) {
        MRGSLog.function();

        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + appContext.getPackageName()));
        startActivitySafely(appContext, intent);
    }

    /**
     * Posts a success task when hasGoogleAdId is already true; otherwise AdvertisingIdFetcher runs
     * in the background with this device and the callback.
     */
    @Override
    public void retrieveGoogleAdvertisingId(AdvertisingIdCallback callback) {
        MRGSLog.function();

        if (hasGoogleAdId) {
            StringUtils.post(new AdvertisingIdSuccessTask(this, callback));
            return;
        }

        ThreadUtils.invokeInBackground(new AdvertisingIdFetcher(this, callback));
    }

    /**
     * Logs on every call, then does nothing for a null intent.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same pattern as startActivityForResultSafely, but for a plain start from any Context.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
