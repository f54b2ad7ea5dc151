/*
 * Holds process-wide application metadata in a lazily created singleton, filling most fields on
 * first use from the Android package manager and caching each result in a public field. Getters
 * take the context from MRGService. When there is no context they return an empty string or null
 * and cache nothing, so a later call tries again. buildInfoMap gathers these values into an
 * MRGSMap, and updateSessionTime rolls over the daily session counters stored through CipherUtils.
 * decodeMap is a static helper that turns a Base64, encrypted archive back into an MRGSMap through
 * ArchiveCodec.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import crypto.CipherUtils;
import util.StringUtils;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;

import java.io.Serializable;

public final class AppInfo {

    public String clientId;

    public String bundleIdentifier;

    public String bundleName;

    public String versionName;

    public String buildNumber;

    public String clientVersion;

    public String installerSource;
    /** This run's session, sent with every request and event. */
    public final String sessionId = java.util.UUID.randomUUID().toString();
    /** The project that the transfer client's auth names; none unless set. */
    public String projectId;

    public String pendingStatus = "";
    /**
     * Compared with CipherUtils.currentTime() and a one-day limit of 24*60*60, so it uses the same
     * unit as that clock.
     */
    public int sessionStartTime = 0;
    /** When the app last left the foreground (set by the lifecycle listener). */
    public int sessionEndTime = 0;
    public int counter = 0;

    /**
     * Must be volatile for the double-checked locking in getInstance, so other threads never see a
     * partly built instance.
     */
    public static volatile AppInfo instance;

    public static AppInfo getInstance() {
        if (instance == null) {
            synchronized (AppInfo.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new AppInfo();
                }
            }
        }
        return instance;
    }

    // Once per day, today's session time is reset and the elapsed time is added to the total.
    public final void updateSessionTime() {
        // The check outside the lock keeps the common same-day call cheap; the repeat inside the
        // lock lets only one thread do the rollover.
        if (CipherUtils.getLong("currentDayKey") != CipherUtils.getCurrentDay()) {
            synchronized (this) {
                if (CipherUtils.getLong("currentDayKey") != CipherUtils.getCurrentDay()) {
                    float sessionLength = CipherUtils.currentTime() - sessionStartTime;
                    // A length over one day, or a negative one after a clock change, is counted as
                    // 0. For example, a start of 1000 and a current time of 500 give -500, which
                    // becomes 0, so the total never jumps or shrinks.
                    if (sessionLength > (24 * 60 * 60) || sessionLength < 0) {
                        sessionLength = 0;
                    }
                    int allSessionTime = (int)(CipherUtils.getLong("allSessionKey") + sessionLength);

                    // Restarts the measurement, so the next rollover counts only the time after
                    // this one.
                    sessionStartTime = CipherUtils.currentTime();

                    CipherUtils.putLong(0, "todaySessionKey");
                    CipherUtils.putLong(allSessionTime, "allSessionKey");
                    // Written last, so the stored day matches today only after both counters are
                    // updated.
                    CipherUtils.putLong(CipherUtils.getCurrentDay(), "currentDayKey");
                }
            }
        }
    }

    public final MRGSMap buildInfoMap() {
        MRGSMap bundle = new MRGSMap();
        String key = "applicationBundleIdentifier";
        if (getBundleIdentifier() != null) {
            bundle.put(key, getBundleIdentifier());
        }
        // One lookup fills both the name key and the display name key.
        String name = getBundleName();
        if (StringUtils.isNotEmpty(name)) {
            bundle.put("applicationBundleName", name);
            bundle.put("applicationBundleDisplayName", name);
        }
        if (getVersionName() != null) {
            bundle.put("applicationVersion", getVersionName());
        }
        if (getBuildNumber() != null) {
            bundle.put("applicationBuild", getBuildNumber());
        }

        String installerSource = getInstallerSource();
        if (StringUtils.isNotEmpty(installerSource)) {
            bundle.put("installerSource", installerSource);
        }

        String legalStatus = CipherUtils.getString("age_gate_legal_status", null);
        if (StringUtils.isNotEmpty(legalStatus)) {
            bundle.put("legalStatus", legalStatus);
        }

        // Version and build are put and then removed, so the returned map never holds them,
        // although the getters still run and cache their values.
        bundle.remove("applicationVersion");
        bundle.remove("applicationBuild");
        return bundle;
    }

    public final String getBundleName() {
        // An empty cached name counts as missing, so the package manager is asked again on each
        // call until it returns a label.
        if (StringUtils.isNotEmpty(bundleName)) {
            return bundleName;
        }
        Context context = MRGService.getAppContext();
        if (context == null) {
            MRGSLog.d("Context is null, looks like MRGService wasn't initialised.");
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                bundleName = pm.getApplicationLabel(
                        pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                ).toString();
            }
        } catch (Throwable t) {
            MRGSLog.error("Exception on getApplicationBundleName - " + t.getMessage(), t);
        }

        // The label lookup can fail or be skipped, leaving the field null, so callers always get a
        // non-null string.
        return (bundleName != null) ? bundleName : "";
    }

    public final String getVersionName() {
        // Only null starts a lookup. If the package reports a null versionName, the lookup repeats
        // on the next call.
        if (versionName == null) {
            try {
                Context context = MRGService.getAppContext();
                if (context != null) {
                    String packageName = context.getPackageName();
                    PackageManager pm = context.getPackageManager();
                    if (pm != null) {
                        PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                        versionName = packageInfo.versionName;
                    }
                }
            } catch (NameNotFoundException e) {
                versionName = null;
            } catch (Throwable t) {
                MRGSLog.error("Exception on getApplicationVersion - " + t.getMessage(), t);
            }
        }
        return versionName;
    }

    public final String getBuildNumber() {
        if (buildNumber == null) {
            try {
                Context context = MRGService.getAppContext();
                if (context != null) {
                    PackageManager pm = context.getPackageManager();
                    if (pm != null) {
                        // The integer versionCode becomes a string by concatenation; for example,
                        // 42 becomes "42".
                        buildNumber = pm.getPackageInfo(context.getPackageName(), 0).versionCode + "";
                    }
                }
            } catch (NameNotFoundException e) {
                buildNumber = null;
            } catch (Throwable t) {
                Log.e("MRGSApplication", "getApplicationBuild " + t.getMessage(), t);
            }
        }
        return buildNumber;
    }

    public final String getClientVersion() {
        return (clientVersion != null) ? clientVersion : "";
    }

    public final String getInstallerSource() {
        // Unlike getBundleName, a cached empty string counts as known here, so a failed lookup is
        // not retried.
        if (installerSource != null) {
            return installerSource;
        }
        Context context = MRGService.getAppContext();
        if (context == null) {
            MRGSLog.d("MRGSApplication couldn't get installer package name, cause: Context is null.");
            return null;
        }
        try {
            // On API 30 and above the name comes from getInstallSourceInfo; older releases use
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= 30) {
                installerSource = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installerSource = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception ex) {
            MRGSLog.error("getInstallerPackageName failed: " + ex.getMessage(), ex);
        }
        // An unknown installer is stored as "", which stops later lookups and makes buildInfoMap
        // leave the key out.
        if (installerSource == null) {
            installerSource = "";
        }
        return installerSource;
    }

    public final String getBundleIdentifier() {
        if (bundleIdentifier == null) {
            try {
                // Without a context this throws; the Throwable is logged, the field stays null,
                // and the next call tries again.
                bundleIdentifier = MRGService.getAppContext().getPackageName();
            } catch (Throwable t) {
                MRGSLog.error("getPackageName", t);
            }
        }
        return bundleIdentifier;
    }

    // Decrypts the archive and returns its map only if it carries the expected header.
    public static MRGSMap decodeMap(String base64encoded) {
        byte[] decoded = Base64.decode(base64encoded, Base64.DEFAULT);
        // The key is built by ReflectionHelper.decodeChars from ReflectionHelper.encodedKey.
        decoded = CipherUtils.decrypt(decoded, ReflectionHelper.decodeChars(ReflectionHelper.encodedKey).getBytes(), true);
        ArchiveCodec codec = new ArchiveCodec();
        codec.holder = null;
        codec.buffer = decoded;
        codec.data = decoded;
        codec.cursor = 0;
        // The decrypted bytes start with an int that gives the header length; a length of 0 means
        // an empty header, which cannot match.
        int headerLength = codec.bytesToInt();
        String header;
        if (headerLength == 0) {
            header = "";
        } else {
            header = codec.bytesToString(headerLength);
        }
        Serializable serializable;
        // Only an exact match of the header allows the value to be read; anything else gives null.
        if (header == null || !header.equals("MRGSArchive AKEB 2012")) {
            serializable = null;
        } else {
            serializable = codec.readValue();
        }
        // A readable value that is not an MRGSMap also gives null.
        return serializable instanceof MRGSMap ? (MRGSMap) serializable : null;
    }
}
