/*
 * Produces one of four fingerprint parameters, chosen by which constructor ran. Type 0 lists VPN
 * service packages, type 1 reads the Wi-Fi BSSID, type 2 collects display densities and type 3
 * counts SIM slots in selected states. The fields source and extra hold different objects for each
 * type, and getValue casts them back to match, so type and field contents must stay paired. Types
 * 0 and 3 cache their string through getIfFresh and putValue, with windows of 60 and 5 seconds.
 * Failures go through throwIllegalStateException, and null is returned if that call returns.
 */
package fingerprint.collect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.compose.animation.core.PreconditionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import provider.PackageManagerHolder;
import zone.bi.mobile.fingerprint.api.ParameterType;
import zone.bi.mobile.fingerprint.api.serialize.model.ModelMap;

// Collects one of several device parameters, selected by the constructor used.
public final class DeviceInfoProvider2 extends PropertyBase implements CachedValue {
    /**
     * Set only by the constructors, and any value other than 0, 1 or 2 takes the SIM branch in
     * getValue, which the constructors reach with 3.
     */
    public final int type;
    public final Object source;
    public final Object extra;

    public DeviceInfoProvider2(Context context, WifiManager wifiManager) {
        super(ParameterType.Bssid);
        this.type = 1;
        this.source = context;
        this.extra = wifiManager;
    }

    /**
     * requested is the set of ParameterType values that decides which density entries the type 2
     * map includes.
     */
    public DeviceInfoProvider2(Context context, HashSet requested) {
        super(ParameterType.DisplayInfo);
        this.type = 2;
        this.extra = requested;
        this.source = context;
    }

    public DeviceInfoProvider2(ShowCallback showCallback, TelephonyManager telephonyManager) {
        super(ParameterType.SimCard);
        this.type = 3;
        this.extra = showCallback;
        this.source = telephonyManager;
    }

    public DeviceInfoProvider2(PackageManagerHolder packageManagerHolder, ShowCallback showCallback) {
        super(ParameterType.VpnApps);
        this.type = 0;
        this.source = packageManagerHolder;
        this.extra = showCallback;
    }

    @Override // fingerprint.collect.CachedValue
    public ShowCallback getStorage() {
        // Every branch casts extra to ShowCallback, and only the type 0 and type 3 constructors
        // store one there.
        switch (this.type) {
            case 0:
                return (ShowCallback) this.extra;
            default:
                return (ShowCallback) this.extra;
        }
    }

    @Override // fingerprint.collect.PropertyBase
    public final Serializable getValue() {
        switch (this.type) {
            case 0: {
                // Comma-separated packages of installed VPN services.
                String strValue = (String) getIfFresh(60000L);
                if (strValue == null) {
                    PackageManager packageManager = (PackageManager) ((PackageManagerHolder) this.source).packageManager;
                    ArrayList<String> packageNames = new ArrayList<>();
                    List<ResolveInfo> services;
                    // On API 33 and later the query takes the flags object from PackageManager.ResolveInfoFlags.of(128L); older
                    // releases take the int flag.
                    if (Build.VERSION.SDK_INT >= 33) {
                        services = packageManager.queryIntentServices(new Intent("android.net.VpnService"), PackageManager.ResolveInfoFlags.of(128L));
                    } else {
                        services = packageManager.queryIntentServices(new Intent("android.net.VpnService"), 128);
                    }
                    // A null result, or an entry without serviceInfo, is skipped instead of
                    // failing.
                    if (services != null) {
                        for (ResolveInfo info : services) {
                            ServiceInfo serviceInfo = info.serviceInfo;
                            if (serviceInfo != null) {
                                packageNames.add(serviceInfo.packageName);
                            }
                        }
                    }
                    // The set removes packages that declare several VPN services, but its
                    // iteration order is unspecified, so the joined order can differ between
                    // rebuilds.
                    HashSet<String> uniqueNames = new HashSet<>(packageNames);
                    StringBuilder builder = new StringBuilder();
                    for (String name : uniqueNames) {
                        builder.append(name);
                        builder.append(',');
                    }
                    // Drops the trailing comma, so packages a and b give "a,b," trimmed to "a,b".
                    // With no services nothing is appended and nothing is trimmed.
                    if (builder.length() > 0) {
                        builder.setLength(builder.length() - 1);
                    }
                    strValue = builder.toString();
                    putValue(strValue);
                }
                return strValue;
            }
            case 1: {
                String strValue;
                // Without the Wi-Fi state permission, the fixed string -1 is returned and no
                // lookup is made.
                if (!LocationHelper.hasPermission((Context) this.source, "android.permission.ACCESS_WIFI_STATE")) {
                    strValue = "-1";
                } else {
                    // A missing manager, connection info or BSSID each goes to
                    // throwIllegalStateException with its own message, and the result is null if
                    // that call returns.
                    WifiManager wifiManager = (WifiManager) this.extra;
                    if (wifiManager != null) {
                        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                        if (connectionInfo != null) {
                            strValue = connectionInfo.getBSSID();
                            if (strValue != null) {
                                return strValue;
                            }
                            PreconditionsKt.throwIllegalStateException("bssid == null");
                        } else {
                            PreconditionsKt.throwIllegalStateException("wifiInfo == null");
                        }
                    } else {
                        PreconditionsKt.throwIllegalStateException("mWifiManager == null");
                    }
                    strValue = null;
                }
                return strValue;
            }
            case 2: {
                // Only the requested densities are added, so an empty requested set yields an
                // empty map.
                ModelMap metrics = new ModelMap();
                DisplayMetrics displayMetrics = ((Context) this.source).getResources().getDisplayMetrics();
                HashSet requested = (HashSet) this.extra;
                if (requested.contains(ParameterType.DisplayDensity)) {
                    metrics.put("Density", displayMetrics.density);
                }
                if (requested.contains(ParameterType.DisplayDensityDpi)) {
                    metrics.put("DensityDpi", displayMetrics.densityDpi);
                }
                if (requested.contains(ParameterType.ScaledDensity)) {
                    metrics.put("ScaledDensity", displayMetrics.scaledDensity);
                }
                return metrics;
            }
            default: {
                TelephonyManager telephonyManager = (TelephonyManager) this.source;
                String strValueOf;
                if (telephonyManager != null) {
                    // Reuses a count cached within the last 5000 ms.
                    strValueOf = (String) getIfFresh(5000L);
                    if (strValueOf == null) {
                        // On API 30 and later the slot count comes from getSupportedModemCount,
                        // and before that from getPhoneCount.
                        int slotCount = Build.VERSION.SDK_INT >= 30 ? telephonyManager.getSupportedModemCount() : telephonyManager.getPhoneCount();
                        int activeSimCount = 0;
                        for (int i = 0; i < slotCount; i++) {
                            int simState = telephonyManager.getSimState(i);
                            // Slots in state 2, 3, 4 or 5 are counted, so a two-slot device
                            // reporting states 5 and 1 gives "1".
                            if (simState == 2 || simState == 3 || simState == 4 || simState == 5) {
                                activeSimCount++;
                            }
                        }
                        strValueOf = String.valueOf(activeSimCount);
                        putValue(strValueOf);
                    }
                } else {
                    // Without a TelephonyManager nothing is cached, and null is returned after the
                    // exception call.
                    PreconditionsKt.throwIllegalStateException("Telephony not supported by the hardware.");
                    strValueOf = null;
                }
                return strValueOf;
            }
        }
    }
}
