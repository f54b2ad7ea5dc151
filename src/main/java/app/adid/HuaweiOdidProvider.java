/*
 * Fetches the Huawei open device id (ODID) once per process and caches it. getInstance returns one
 * shared provider, built under double-checked locking. getAdvertisingIdInfo locks the provider and
 * calls fetchOdid, which submits an OdidTask polling the HMS Task to the single-thread executor,
 * waits up to 15 seconds and stores the id in a VendorAdIdInfo of kind 1. getId and
 * isAdTrackingLimited only read that cache. isOdidAvailable separately caches whether the
 * OpenDevice class exists and HMS reports availability code 0.
 */
package app.adid;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.opendevice.OpenDevice;
import com.huawei.hms.support.api.opendevice.OdidResult;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.ReflectionHelper;

import app.core.AdvertisingIdInfo;
import app.core.AdvertisingIdProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class HuaweiOdidProvider implements AdvertisingIdProvider {
    /**
     * One worker thread, so submitted fetch tasks run one after another rather than in parallel.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile so the unlocked first read in the double-checked blocks sees a fully built value;
     * null means not yet computed.
     */
    public volatile VendorAdIdInfo cachedInfo = null;
    public volatile Boolean available = null;
    public static volatile HuaweiOdidProvider instance = null;

    public HuaweiOdidProvider() { }

    public static AdvertisingIdProvider getInstance() {
        HuaweiOdidProvider provider = instance;
        if (provider == null) {
            synchronized (HuaweiOdidProvider.class) {
                provider = instance;
                if (null == provider) {
                    instance = provider = new HuaweiOdidProvider();
                }
            }
        }

        return provider;
    }

    public final String fetchOdid(Context context) {
        try {
            Task opendeviceIdTask = OpenDevice.getOpenDeviceClient(context).getOdid();
            FutureTask odidFuture = new FutureTask(new OdidTask(opendeviceIdTask));
            executor.submit(odidFuture);
            // Checked exceptions from get (timeout, interruption, or ExecutionException wrapping
            // the Task's failure) leave through sneakyThrow undeclared, which lets
            // getAdvertisingIdInfo declare no exceptions.
            OdidResult odidResult = (OdidResult) odidFuture.get(15, TimeUnit.SECONDS);
            return odidResult.getId();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final AdvertisingIdInfo getAdvertisingIdInfo(Context context) {
        MRGSLog.function();
        VendorAdIdInfo info = cachedInfo;
        if (null == info) {
            synchronized (this) {
                info = cachedInfo;
                if (null == info) {
                    // If fetchOdid throws, the cache stays null and the next call retries the
                    // whole fetch.
                    cachedInfo = info = new VendorAdIdInfo(fetchOdid(context), 1);
                }
            }

        }
        return info;
    }

    @Override
    public final String getId() {
        String id = null;
        if (cachedInfo != null) {
            id = cachedInfo.vendorId;
        }
        return id;
    }

    @Override
    public final boolean isAdTrackingLimited() {
        // True exactly when a fetch has cached a non-null id, false before any succeeds.
        return cachedInfo != null && cachedInfo.vendorId != null;
    }

    public final boolean isOdidAvailable(Context context) {
        Boolean result = available;
        if (result == null) {
            synchronized (this) {
                result = this.available;
                if (result == null) {
                    try {
                        result = ReflectionHelper.classExists("com.huawei.hms.opendevice.OpenDevice")
                                && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
                        available = result;
                    } catch (Throwable throwable) {
                        // Any Throwable is logged and cached as false, so the check is not
                        // repeated in this process.
                        MRGSLog.warning("OAID is not available, cause: " + throwable);
                        result = Boolean.FALSE;
                        available = result;
                    }
                }
            }
        }

        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
