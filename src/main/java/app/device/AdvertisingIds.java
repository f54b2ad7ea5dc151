/*
 * Gathers the device's advertising and app-set identifiers into one map, and reports whether
 * Google or Huawei mobile services are present. collectDeviceIds first checks GMS and later HMS
 * availability. Each check runs once and is cached in a volatile Boolean under the class lock. A
 * service family's providers are then queried only when that family and the provider itself report
 * availability, while the Amazon id is checked in every case. Each provider call has its own
 * catch, so a throw is logged and only that id is left out. The accessor pairs read ids already
 * held by AdvertisingIdHolder and MultiHandler and filter out values listed in INVALID_IDS.
 */
package app.device;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.room.q_2;

import app.adid.AppSetIdProvider;
import app.adid.HuaweiOdidProvider;
import app.advertising.AmazonAdvertisingId;
import advertisingid.DefaultIdProvider;
import advertisingid.HuaweiIdProvider;
import app.core.AdvertisingIdHolder;
import app.core.AdvertisingIdInfo;
import app.core.AdvertisingIdProvider;
import app.core.MultiHandler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;

import java.util.HashMap;

import result.Either;

public abstract class AdvertisingIds {

    public static boolean initialized;
    /** Set from the service params (user anonymization): the advertising ids are then not sent. */
    public static volatile boolean idCollectionDisabled;

    @Nullable
    public static String getAdvertisingIdOrNull() {
        // A null id and any id listed in INVALID_IDS both become null, so callers see one absent
        // value; hasAdvertisingId depends on this.
        String id = AdvertisingIdHolder.getInstance().getId();
        return id == null || AdvertisingIdProvider.INVALID_IDS.contains(id) ? null : id;
    }

    public static boolean hasAdvertisingId() {
        return getAdvertisingIdOrNull() != null;
    }

    @Nullable
    public static String getAppSetIdOrNull() {
        // Same filtering as getAdvertisingIdOrNull but on MultiHandler's stored id, so hasAppSetId
        // is true only for a non-null, unlisted value.
        String id = MultiHandler.getInstance().getId();
        return (id == null || AdvertisingIdProvider.INVALID_IDS.contains(id)) ? null : id;
    }

    public static boolean hasAppSetId() {
        return getAppSetIdOrNull() != null;
    }

    /**
     * null means not yet checked; once a check runs, TRUE or FALSE stays cached, including FALSE
     * after a failed check.
     */
    public static volatile Boolean gmsAvailable;
    public static volatile Boolean hmsAvailable;

    static {
        Either emptyResult = Either.EMPTY;
        gmsAvailable = null;
        hmsAvailable = null;
    }

    public static HashMap collectDeviceIds() {
        HashMap adIdsMap = new HashMap();
        Boolean gms = gmsAvailable;
        boolean amazonIdAvailable = false;
        // Double-checked locking: the unlocked read skips the lock once a value is cached, and the
        // re-read inside the lock keeps two threads from both querying Google Play services.
        if (gms == null) {
            synchronized (AdvertisingIds.class) {
                gms = gmsAvailable;
                if (gms == null) {
                    try {
                        Context context = MRGService.getAppContext();
                        gms = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
                        gmsAvailable = gms;
                    } catch (Throwable th) {
                        // A throw is cached as FALSE, so the check is not retried and every later
                        // call skips the GMS-only ids.
                        gms = gmsAvailable = Boolean.FALSE;
                        MRGSLog.warning("Couldn't check Google services on this device, cause: " + th);
                    }
                }
            }
        }
        boolean deviceHasGms = gms;
        // deviceHasGms and deviceHasHms are put on every call, so the returned map is never empty;
        // id keys appear only when found.
        adIdsMap.put("deviceHasGms", gms);
        AdvertisingIdInfo amazonInfo = null;
        // Without GMS, neither the gaid nor the app-set provider is called at all.
        if (deviceHasGms) {
            boolean gaidAvailable;
            try {
                Context context = MRGService.getAppContext();
                gaidAvailable = ((DefaultIdProvider) DefaultIdProvider.getInstance()).isAvailable(context);
            } catch (Throwable th) {
                MRGSLog.error("isGaidAvailable", th);
                gaidAvailable = false;
            }
            // Availability and the fetch are separate calls with separate catches; gaid and
            // gaidLatStatus are added only if both succeed and the info is non-null.
            if (gaidAvailable) {
                AdvertisingIdInfo info;
                try {
                    Context context = MRGService.getAppContext();
                    info = DefaultIdProvider.getInstance().getAdvertisingIdInfo(context);
                } catch (Throwable th) {
                    MRGSLog.error("getGaidInfo failed", th);
                    info = null;
                }
                if (info != null) {
                    adIdsMap.put("gaid", info.getId());
                    adIdsMap.put("gaidLatStatus", info.isLimitAdTrackingEnabled());
                }
            }
            boolean appSetIdAvailable;
            try {
                Context context = MRGService.getAppContext();
                appSetIdAvailable = ((AppSetIdProvider) AppSetIdProvider.getInstance()).isAppSetAvailable(context);
            } catch (Throwable th) {
                MRGSLog.error("isAsidAvailable", th);
                appSetIdAvailable = false;
            }
            if (appSetIdAvailable) {
                AdvertisingIdInfo info;
                try {
                    Context context = MRGService.getAppContext();
                    info = AppSetIdProvider.getInstance().getAdvertisingIdInfo(context);
                } catch (Throwable th) {
                    MRGSLog.error("getAsidInfo", th);
                    info = null;
                }
                if (info != null) {
                    adIdsMap.put("appSetId", info.getId());
                }
            }
        }

        // Goes through the same cached, lock-guarded check that isHmsAvailable gives other
        // callers.
        boolean deviceHasHms = AdvertisingIds.isHmsAvailable();

        adIdsMap.put("deviceHasHms", deviceHasHms);

        if (deviceHasHms) {

            boolean oaidAvailable;
            try {
                Context context = MRGService.getAppContext();
                oaidAvailable = ((HuaweiIdProvider) HuaweiIdProvider.getInstance()).isAvailable(context);
            } catch (Throwable th) {
                MRGSLog.error("isOaidAvailable", th);
                oaidAvailable = false;
            }
            if (oaidAvailable) {
                AdvertisingIdInfo info;
                try {
                    Context context = MRGService.getAppContext();
                    info = ((HuaweiIdProvider) HuaweiIdProvider.getInstance()).getInfo(context);
                } catch (Throwable th) {
                    MRGSLog.error("getOaidInfo", th);
                    info = null;
                }
                if (info != null) {
                    adIdsMap.put("oaid", info.getId());
                    adIdsMap.put("oaidLatStatus", info.isLimitAdTrackingEnabled());
                }
            }
            boolean odidAvailable;
            try {
                Context context = MRGService.getAppContext();
                odidAvailable = ((HuaweiOdidProvider) HuaweiOdidProvider.getInstance()).isOdidAvailable(context);
            } catch (Throwable th) {
                MRGSLog.error("isOdidAvailable(", th);
                odidAvailable = false;
            }
            if (odidAvailable) {
                AdvertisingIdInfo info;
                try {
                    Context context = MRGService.getAppContext();
                    info = HuaweiOdidProvider.getInstance().getAdvertisingIdInfo(context);
                } catch (Throwable th) {
                    MRGSLog.error("etOdidInfo", th);
                    info = null;
                }
                if (info != null) {
                    adIdsMap.put("odid", info.getId());
                }
            }
        }

        // Checked regardless of the GMS and HMS results; a throw here leaves amazonIdAvailable at
        // its initial false.
        try {
            Context context = MRGService.getAppContext();
            amazonIdAvailable = AmazonAdvertisingId.INSTANCE.isSupported(context);
        } catch (Throwable th) {
            MRGSLog.error("isAfidAvailable failed", th);
        }
        if (amazonIdAvailable) {
            try {
                Context context = MRGService.getAppContext();
                amazonInfo = AmazonAdvertisingId.INSTANCE.getInfo(context);
            } catch (Throwable th) {
                MRGSLog.error("getAfidInfo", th);
            }
            if (amazonInfo != null) {
                // amazonInfo is cast to q_2 to read its d and e fields, which go under
                // amazonAdvertisingId and amazonLatStatus.
                q_2 amazonIdInfo = (q_2) amazonInfo;
                adIdsMap.put("amazonAdvertisingId", amazonIdInfo.d);
                adIdsMap.put("amazonLatStatus", amazonIdInfo.e);
            }
        }
        return adIdsMap;
    }

    /**
     * Same double-checked caching as the GMS check, on hmsAvailable; a result code of 0 counts as
     * available, and any other code gives false, while a throw caches FALSE.
     */
    public static boolean isHmsAvailable() {
        Boolean hms = hmsAvailable;
        if (hms == null) {
            synchronized (AdvertisingIds.class) {
                hms = hmsAvailable;
                if (hms == null) {
                    try {
                        Context context = MRGService.getAppContext();
                        hms = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
                        hmsAvailable = hms;
                    } catch (Throwable th) {
                        hms = hmsAvailable = Boolean.FALSE;
                        MRGSLog.warning("Couldn't check Huawei services on this device, cause: " + th);
                    }
                }
            }
        }
        return hms;
    }

    /**
     * Any Exception from getInstance or isTestDevice is reported as not a test device instead of
     * propagating.
     */
    public static boolean isMrgsTestDevice() {
        try {
            return MRGService.getInstance().isTestDevice();
        } catch (Exception exception) {
            return false;
        }
    }
}
