/*
 * One collector class covers ten device parameters, and `kind` selects which one. The constructor
 * maps kind to the e_2 parameter id, and collect branches on the same number, so both switches
 * must be kept in step. Values come from system settings, telephony, subscription, connectivity,
 * display and account services. Failures are raised as NotAvailableException,
 * PermissionDeniedException or CollectFailedException and rethrown unchecked. The accessibility
 * parameter (kind 5) is split between two methods: collect returns an empty map, and getValue
 * fills that map after the base class hands it back.
 */
package fingerprint.collect;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import compat.PermissionCompat;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import zone.bi.mobile.fingerprint.api.e_2;
import zone.bi.mobile.fingerprint.api.serialize.model.a_2;

public final class DeviceInfoCollector extends ParameterCollector {
    public final int kind;
    public final Context context;

    public DeviceInfoCollector(Context ctx, int kind) {
        // kindOf is static because it must run inside the super call, before any instance field
        // exists.
        super(kindOf(kind));
        this.context = ctx;
        this.kind = kind;
    }

    private static e_2 kindOf(int kind) {
        return switch (kind) {
            case 1 -> e_2.DeveloperTools;
            case 2 -> e_2.PhoneESimInfo;
            case 3 -> e_2.VpnConnection;
            case 4 -> e_2.ScreenColorDepth;
            case 5 -> e_2.AccessibilityServices;
            case 6 -> e_2.PhoneNumbers;
            case 7 -> e_2.ScreenSize;
            case 8 -> e_2.OS_ID;
            case 9 -> e_2.GoogleID;
            // Kind 0 and any number outside 1 to 9 map to BootCount.
            default -> e_2.BootCount;
        };
    }

    @Override
    public final Serializable collect() {
        try {
            switch (this.kind) {
                case 0:
                    try {
                        // A missing boot_count setting becomes NotAvailableException instead of a
                        // default value.
                        return Integer.valueOf(Settings.Global.getInt(this.context.getContentResolver(), "boot_count"));
                    } catch (Settings.SettingNotFoundException e) {
                        throw new NotAvailableException(e.getMessage());
                    }
                case 1:
                    int enabled = Settings.Secure.getInt(this.context.getContentResolver(), "development_settings_enabled", 0);
                    // A missing setting reads as the default 0; any value other than 0 or 1 is
                    // rejected.
                    if (enabled == 1 || enabled == 0) {
                        return Integer.valueOf(enabled);
                    }
                    throw new NotAvailableException("Unknown result state: " + enabled);
                case 2:
                    // Below API 28 only the SIM state is checked: state 5 (SIM_STATE_READY) yields
                    // a single "sim1" false entry, and any other state gives an empty map.
                    if (android.os.Build.VERSION.SDK_INT < 28) {
                        a_2 esim = new a_2();
                        TelephonyManager tm = (TelephonyManager) this.context.getSystemService("phone");
                        if (!(tm == null || tm.getSimState() != 5)) {
                            esim.put("sim1", Boolean.FALSE);
                        }
                        return esim;
                    }
                    a_2 isEmbeddedSubscription = new a_2();
                    SubscriptionManager manager = (SubscriptionManager) this.context.getSystemService("telephony_subscription_service");
                    if (manager != null) {
                        Context context = this.context;
                        // Without READ_PHONE_STATE this branch throws PermissionDeniedException,
                        // while a missing SubscriptionManager returns an empty map.
                        if (LocationHelper.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                            List<SubscriptionInfo> activeSubscriptionInfoList = manager.getActiveSubscriptionInfoList();
                            if (!(activeSubscriptionInfoList == null || activeSubscriptionInfoList.size() == 0)) {
                                int pos = 0;
                                // Keys are numbered from 1, so two active subscriptions give
                                // "sim1" and "sim2", each mapped to its isEmbedded flag.
                                for (SubscriptionInfo sInfo : activeSubscriptionInfoList) {
                                    pos++;
                                    isEmbeddedSubscription.put(String.format("sim%d", new Object[]{Integer.valueOf(pos)}), Boolean.valueOf(sInfo.isEmbedded()));
                                }
                            }
                            return isEmbeddedSubscription;
                        }
                        throw new PermissionDeniedException(SubscriptionEntry.READ_PHONE_STATE);
                    }
                    return isEmbeddedSubscription;
                case 3:
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
                    // A missing service or no active network leaves capabilities null, which
                    // reports false; transport 4 is TRANSPORT_VPN.
                    NetworkCapabilities capabilities = connectivityManager == null ? null : connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    return Boolean.valueOf(capabilities != null && capabilities.hasTransport(4));
                case 4:
                    // Density is bucketed from the top down, so 2.75 fails the 4.0 and 3.0 tests
                    // and gives "~320 dpi", and anything below 1.0 gives "~120 dpi".
                    return this.context.getResources().getDisplayMetrics().density >= 4.0d ? "~640 dpi" : this.context.getResources().getDisplayMetrics().density >= 3.0d ? "~480 dpi" : this.context.getResources().getDisplayMetrics().density >= 2.0d ? "~320 dpi" : this.context.getResources().getDisplayMetrics().density >= 1.5d ? "~240 dpi" : this.context.getResources().getDisplayMetrics().density >= 1.0d ? "~160 dpi" : "~120 dpi";
                case 5:
                    // This empty map is filled in by getValue once the base class returns it.
                    return new a_2();
                case 6:
                    a_2 simNumbers = new a_2();
                    if (android.os.Build.VERSION.SDK_INT < 28) {
                        return simNumbers;
                    }
                    SubscriptionManager subscriptionManager = (SubscriptionManager) this.context.getSystemService("telephony_subscription_service");
                    if (subscriptionManager != null) {
                        Context ctx = this.context;
                        if (LocationHelper.hasPermission(ctx, "android.permission.READ_PHONE_STATE")) {
                            List<SubscriptionInfo> subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
                            // Numbers are recorded only with at least two active subscriptions,
                            // under keys "1", "2" and so on; a single SIM gives an empty map.
                            if (subscriptions != null && subscriptions.size() >= 2) {
                                int i = 0;
                                for (SubscriptionInfo subscription : subscriptions) {
                                    i++;
                                    simNumbers.put(String.valueOf(i), subscription.getNumber());
                                }
                            }
                            return simNumbers;
                        }
                        throw new PermissionDeniedException(SubscriptionEntry.READ_PHONE_STATE);
                    }
                    return simNumbers;
                case 7:
                    DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
                    // Width and height are joined with no separator, so 1080 by 2400 gives
                    // "10802400".
                    return "" + metrics.widthPixels + "" + metrics.heightPixels;
                case 8:
                    // Settings.Secure.getString returns null when the setting is absent, so this
                    // may return null.
                    return Settings.Secure.getString(this.context.getContentResolver(), "android_id");
                default:
                    try {
                        // With no Google accounts, indexing [0] throws, and the catch below
                        // decides which error to report.
                        return AccountManager.get(this.context).getAccountsByType("com.google")[0].name;
                    } catch (Throwable t) {
                        // checkPermission returns 0 when granted. READ_CONTACTS is checked first,
                        // then GET_ACCOUNTS, and only when both are granted is the original error
                        // reported as CollectFailedException.
                        if (PermissionCompat.checkPermission(this.context, "android.permission.READ_CONTACTS") != 0) {
                            throw new PermissionDeniedException(SubscriptionEntry.READ_CONTACTS);
                        } else if (PermissionCompat.checkPermission(this.context, "android.permission.GET_ACCOUNTS") != 0) {
                            throw new PermissionDeniedException(SubscriptionEntry.GET_ACCOUNTS);
                        } else {
                            throw new CollectFailedException(t.toString());
                        }
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Serializable getValue() {
        try {
            switch (this.kind) {
                case 5:
                    // A null base value is passed through without reading any settings.
                    a_2 res = (a_2) super.getValue();
                    if (res == null) {
                        return res;
                    }
                    String accessibilityServices = null;
                    boolean accessibilityEnabled;
                    try {
                        // getInt without a default throws SettingNotFoundException when the
                        // setting is missing, which becomes NotAvailableException below.
                        accessibilityEnabled = Settings.Secure.getInt(this.context.getApplicationContext().getContentResolver(), "accessibility_enabled") == 1;
                        if (accessibilityEnabled) {
                            String services = Settings.Secure.getString(this.context.getApplicationContext().getContentResolver(), "enabled_accessibility_services");
                            if (services == null || services.length() <= 300) {
                                accessibilityServices = services;
                            } else {
                                // Long lists are deduplicated, keeping the first occurrence order.
                                String[] list = services.split(":");
                                // For example, "x:y:x" would become "x:y", although this path runs
                                // only for lists over 300 characters.
                                accessibilityServices = TextUtils.join(":", new LinkedHashSet(Arrays.asList(list)));
                            }
                        }
                        // "enabled" is always written, but "packages" is written only when the
                        // service list is non-empty.
                        res.put("enabled", Boolean.valueOf(accessibilityEnabled));
                        if (accessibilityServices == null || accessibilityServices.length() == 0) {
                            return res;
                        }
                        res.put("packages", accessibilityServices);
                        return res;
                    } catch (Settings.SettingNotFoundException e) {
                        throw new NotAvailableException(e.getMessage());
                    }
                default:
                    return super.getValue();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through methods that don't declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
