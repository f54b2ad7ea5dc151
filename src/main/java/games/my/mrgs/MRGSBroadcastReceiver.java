/*
 * Receives install-referrer broadcasts, hands them to an AppsFlyer receiver and to this package's
 * other INSTALL_REFERRER receivers, then parses the referrer query string and saves it. onReceive
 * is the single path: it sets the static isProcessing guard, gives the service a context if it
 * lacks one, and forwards the intent. It then splits the referrer into key/value pairs, which
 * storeReferralParams writes to "ReferralParamsFile", while storeReferrer writes the raw string to
 * "ReferralFile". retrieveReferralParams and restoreReferer read those two stores back, and
 * onVendorReceive feeds a referral obtained elsewhere through the same path.
 */
package games.my.mrgs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BaseBundle;

import games.my.mrgs.internal.ClassCache;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.ReflectionHelper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import crypto.CipherUtils;

import storage.PrefsEditor;
import storage.SharedPrefs;

public class MRGSBroadcastReceiver extends BroadcastReceiver {
    /**
     * Marker key that removeReferralParams writes into the params store. Since it is an ordinary
     * string entry, retrieveReferralParams returns it with the other params until the next
     * storeReferralParams clears the file.
     */
    public static final String PREF_DEL_FIELD = "_mrgs_removed";
    /**
     * Static, so it is shared by every instance: a second onReceive that arrives while one is
     * running returns at once, and its intent is dropped.
     */
    public static boolean isProcessing;
    /**
     * Set only by onVendorReceive; it skips the module-registry check in onReceive, which clears
     * it again.
     */
    public boolean fromVendorReceiver = false;

    /**
     * Wraps the referral in a synthetic INSTALL_REFERRER intent, so a value "abc" is parsed as
     * referrer "utm_source=abc" and stored as {utm_source=abc, raw_referrer=utm_source%3Dabc}.
     */
    public static void onVendorReceive(Context context, String referral) {
        Intent intent = new Intent();
        intent.setAction("com.android.vending.INSTALL_REFERRER");
        intent.putExtra("referrer", "utm_source=" + referral);
        MRGSBroadcastReceiver receiver = new MRGSBroadcastReceiver();
        receiver.fromVendorReceiver = true;
        receiver.onReceive(context, intent);
    }

    public static void removeReferralParams() {
        try {
            PrefsEditor edit = (PrefsEditor) SharedPrefs.open("ReferralParamsFile").edit();
            edit.putString(PREF_DEL_FIELD, "true");
            // apply writes asynchronously, unlike the commit calls in the store methods.
            edit.apply();
        }
        catch (Throwable e) {
            MRGSLog.error(e);
        }
    }

    /**
     * Returns the raw referrer saved by storeReferrer, or an empty string when nothing was stored
     * or the read fails.
     */
    public static String restoreReferer() {
        try {
            return SharedPrefs.open("ReferralFile").preferences.getString("INSTALL_REFERRER", "");
        }
        catch (Throwable e) {
            MRGSLog.error(e);
            return "";
        }
    }

    /**
     * getString throws if an entry is not a string; that exception ends the loop, and the entries
     * copied so far are returned. The result is never null: on failure it is empty or partial.
     */
    public static Map<String, String> retrieveReferralParams() {
        HashMap<String, String> referrerValues = new HashMap<String, String>();
        try {
            SharedPreferences preferences = SharedPrefs.open("ReferralParamsFile").preferences;
            Map<String, ?> all = preferences.getAll();
            if (all != null) {
                for (String s : all.keySet()) {
                    String string = preferences.getString(s, null);
                    if (string != null) {
                        referrerValues.put(s, string);
                    }
                }
            }
        } catch (Throwable ex) {
            MRGSLog.error(ex);
        }
        return referrerValues;
    }

    public static void storeReferralParams(Map<String, String> referrerValues) {
        try {
            // This flag is reset to false on every store, before the params are written.
            CipherUtils.putBoolean("MRGSIsRefferChecked", false);
            PrefsEditor edit = (PrefsEditor) SharedPrefs.open("ReferralParamsFile").edit();
            // Clearing first means the file holds only the latest referrer's params, which also
            // drops the removal marker; null values are skipped.
            edit.clear();
            for (String s : referrerValues.keySet()) {
                String s2 = referrerValues.get(s);
                if (s2 != null) {
                    edit.putString(s, s2);
                }
            }
            // commit writes synchronously, so the params are on disk before onReceive goes on to
            // storeReferrer.
            edit.commit();
        } catch (Throwable ex) {
            MRGSLog.error(ex);
        }
    }

    public static void storeReferrer(String referrer) {
        try {
            final PrefsEditor edit = (PrefsEditor) SharedPrefs.open("ReferralFile").edit();
            // Only one raw referrer is kept; each call replaces the last.
            edit.clear();
            edit.putString("INSTALL_REFERRER", referrer);
            edit.commit();
        } catch (Throwable ex) {
            MRGSLog.error(ex);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (isProcessing) {
            return;
        }
        isProcessing = true;
        MRGSLog.logVerbose("MRGSBroadcastReceiver has started processing refer");
        // Gives the service the receiver's context when none is set yet, so later calls into
        // MRGService have one.
        if (MRGService.getAppContext() == null) {
            MRGServiceImpl.setAppContext(context);
        }

        if (!fromVendorReceiver) {
            // fails if the module registry has not been created
            ((MRGServiceImpl) MRGService.getInstance()).moduleRegistry.getClass();
        }
        fromVendorReceiver = false;

        // pass the referrer to the AppsFlyer receiver when analytics is present
        try {
            // The AppsFlyer receiver is called only when both the analytics module and the
            // AppsFlyer class are present. Any exception here is logged, and processing continues
            // with the forwarding below.
            if (ReflectionHelper.classExists("games.my.mrgs.analytics.internal.MRGSAnalyticsModule")
                    && ReflectionHelper.classExists("com.appsflyer.SingleInstallBroadcastReceiver")) {
                Object receiver = null;
                try {
                    receiver = ClassCache.loadClass("com.appsflyer.SingleInstallBroadcastReceiver").newInstance();
                } catch (Exception e) {
                    MRGSLog.error("[REFLECTION] Fail to create instance of class com.appsflyer.SingleInstallBroadcastReceiver via reflection",
                            e);
                    // Even when rethrown, the RuntimeException is caught by the outer handler and
                    // only logged.
                    if (ReflectionHelper.throwOnError) {
                        throw new RuntimeException(e);
                    }
                }
                Class[] parameterTypes = {Context.class, Intent.class};
                ReflectionHelper.invokeMethod(receiver, "onReceive", parameterTypes, context, intent);
            }
        } catch (Exception e) {
            MRGSLog.error("Error calling appsflyer receiver by reflection");
        }

        // forward to receivers
        try {

            Intent i = new Intent("com.android.vending.INSTALL_REFERRER");

            // Restrict the query to receivers of this package.
            i.setPackage(context.getPackageName());

            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Lists the INSTALL_REFERRER receivers this package declares. This class is
                // skipped so it does not deliver to itself, and the AppsFlyer receiver is skipped
                // because it was already called above.
                List<ResolveInfo> l = packageManager.queryBroadcastReceivers(i, 0);
                if (l != null) {
                    for (ResolveInfo ri : l) {
                        ActivityInfo activityInfo = ri.activityInfo;
                        if (activityInfo != null && activityInfo.name != null
                                && !activityInfo.name.equals(MRGSBroadcastReceiver.class.getName())
                                && !activityInfo.name.equals("com.appsflyer.SingleInstallBroadcastReceiver")) {
                            String receiverClassName = activityInfo.name;
                            if (receiverClassName != null && receiverClassName.length() != 0) {
                                try {
                                    // Each receiver is built through its no-argument constructor
                                    // and given the original intent. A failure is logged, and the
                                    // loop moves on to the next receiver.
                                    Class<?> mClass = Class.forName(receiverClassName);
                                    Object receiver = mClass.newInstance();
                                    if (receiver instanceof BroadcastReceiver) {
                                        ((BroadcastReceiver) receiver).onReceive(context, intent);
                                    }
                                } catch (Exception e) {
                                    MRGSLog.error("Cannot forward INSTALL_REFERRER to receiver '" + receiverClassName + "'.", e);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            MRGSLog.error("Fail to load meta-data. Name not found.", e);
        }

        isProcessing = false;

        try {
            try {
                final BaseBundle extras = intent.getExtras();
                // reading a key unparcels the extras, so malformed data fails here
                if (extras != null) {
                    extras.containsKey(null);
                }
            } catch (Exception e2) {
                MRGSLog.error(e2);
                return;
            }

            final HashMap<String, String> referrerValues = new HashMap<String, String>();
            // Only real INSTALL_REFERRER intents are parsed; other actions and empty referrers
            // return without touching the stores.
            if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
                return;
            }
            final String referrer = intent.getStringExtra("referrer");
            if (referrer == null || referrer.length() == 0) {
                return;
            }
            MRGSLog.logVerbose("MRGSBroadcastReceiver referrer is " + referrer);
            // Pairs are split on '&', then on the first '=' only. So "utm_source=abc&x=a=b&flag"
            // gives {utm_source=abc, x=a=b}, and "flag" is dropped for lacking '='. Keys and
            // values are stored as received, not URL-decoded.
            final String[] split = referrer.split("&");
            for (int i2 = 0; i2 < split.length; ++i2) {
                final String[] split2 = split[i2].split("=", 2);
                if (split2.length >= 2) {
                    referrerValues.put(split2[0], split2[1]);
                }
            }
            // The full referrer is also kept URL-encoded under raw_referrer, e.g. "a=1&b=2"
            // becomes "a%3D1%26b%3D2".
            referrerValues.put("raw_referrer", URLEncoder.encode(referrer, "utf-8"));
            storeReferralParams(referrerValues);
            // Both stores are written before the tracking call that follows.
            storeReferrer(referrer);
            ((MRGServiceImpl) MRGService.getInstance()).sendReferralTracking();
        } catch (Throwable ex) {
            MRGSLog.error(ex);
        } finally {
            // Runs on every exit from the parse, including the early returns, so the guard is
            // released for the next broadcast.
            isProcessing = false;
        }
        MRGSLog.logVerbose("MRGSBroadcastReceiver has finished processing refer");
    }
}
