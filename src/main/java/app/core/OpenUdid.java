/*
 * Process-wide holder for a device identifier, plus helpers around it. loadOrCreateId returns a
 * stored id if there is one. Otherwise it takes android_id, then a MediaDrm device property turned
 * into a UUID, then a random UUID, and saves the chosen value under the key OpenUdid. fetchId asks
 * an AdvertisingIdProvider for its id and retries on timeouts. deliverId hands a value to a
 * consumer, either inline or through StringUtils.runOnBackground.
 */
package app.core;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.utils.optional.Consumer;

import io.bidmachine.displays.mapper.d_2;

import util.StringUtils;
import crypto.CipherUtils;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class OpenUdid {
    public final ExecutorService executor;
    public volatile String id;
    public static OpenUdid instance = null;

    // when set, the android_id is not used as the device id
    public boolean skipAndroidId;
    public MRGSPlatform platform;


    public final d_2 mapper;

    public OpenUdid() {
        // A single-thread executor runs its tasks one at a time, in submission order.
        executor = Executors.newSingleThreadExecutor();
        skipAndroidId = false;
        mapper = new d_2();
    }

    /**
     * With usePool the consumer runs later as a background task, so deliverId may return before
     * accept; otherwise accept runs on the calling thread first.
     */
    public static void deliverId(final Consumer consumer, String value, boolean usePool) {
        if (usePool) {
            StringUtils.runOnBackground(() -> consumer.accept(value));
        } else {
            consumer.accept(value);
        }
    }

    /**
     * The unlocked read skips locking once the instance exists, and the second read under the
     * class lock ensures at most one instance is created and stored.
     */
    public static OpenUdid getInstance() {
        OpenUdid result;
        if ((result = OpenUdid.instance) == null) {
            synchronized (OpenUdid.class) {
                if ((result = OpenUdid.instance) == null) {
                    result =  new OpenUdid();
                    OpenUdid.instance = result;
                }
            }
        }
        return result;
    }

    public final String loadOrCreateId(final Context cntx) {
        // A stored non-empty id always wins, so once saved it stays the same across calls whatever
        // skipAndroidId says.
        String result = CipherUtils.loadString("OpenUdid", null);
        if (StringUtils.isNotEmpty(result)) {
            return result;
        } else {
            if (!this.skipAndroidId) {
                String androidId = Settings.Secure.getString(cntx.getContentResolver(), "android_id");
                // A null android_id becomes empty, which then fails the length check below without
                // a separate null test.
                if (androidId == null) {
                    androidId = "";
                }

                // android_id is used only if it has at least 15 characters and is not the one
                // literal excluded here; a 16-character value passes, while a 14-character one
                // falls through to MediaDrm.
                if (!androidId.equals("9774d56d682e549c") && androidId.length() >= 15) {
                    result = androidId;
                }
            }

            if (StringUtils.isEmpty(result)) {
                String drmId = null;
                MediaDrm drm = null;

                try {
                    UUID uUID = new UUID(-1301668207276963122L, -6645017420763422227L);
                    drm = new MediaDrm(uUID);
                    // nameUUIDFromBytes hashes the property bytes into a version-3 UUID string, so
                    // the same bytes always give the same id.
                    drmId = UUID.nameUUIDFromBytes(drm.getPropertyByteArray("deviceUniqueId")).toString();
                } catch (Exception exception) {
                    MRGSLog.error("Couldn't generate device id with MediaDrm, cause: " + exception);
                } finally {
                    // The MediaDrm object is released whenever it was created, even after a failed
                    // property read; both SDK branches call release.
                    if (drm != null) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            drm.release();
                        } else {
                            drm.release();
                        }
                    }
                }
                result = drmId;
            }

            if (StringUtils.isEmpty(result)) {
                result = UUID.randomUUID().toString();
            }

            // Whichever source won is saved, so later calls take the early return above.
            CipherUtils.saveString("OpenUdid", result);
            return result;
        }
    }

    /**
     * Starting from attempt 0, a timeout is retried up to three times, sleeping 3, 6, then 9
     * seconds (3 s times the new attempt number) before each retry. A fourth timeout is logged and
     * null is returned.
     */
    public static String fetchId(final Context context, final AdvertisingIdProvider provider, int attempt) {
        String tag = provider.getClass().getSimpleName();
        try {
            AdvertisingIdInfo adInfo = provider.getAdvertisingIdInfo(context);
            return adInfo.getId();
        } catch (TimeoutException e) {
            if (attempt < 3) {
                attempt++;
                // wait 3 seconds per attempt before retrying
                long interval = TimeUnit.SECONDS.toMillis(3L * attempt);
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException ie) {
                    MRGSLog.error("[ThreadPool]  sleep exception", ie);
                }
                return fetchId(context, provider, attempt);
            }
            MRGSLog.error(tag + " Couldn't retrieve id, because of timeout", e);
        } catch (Exception e) {
            MRGSLog.error(tag + " Couldn't retrieve id", e);
        } catch (NoClassDefFoundError e) {
            MRGSLog.error(tag + " don't have dependencies", e);
        }

        // null means no id: a non-timeout failure, missing classes, or a timeout after the last
        // retry.
        return null;
    }
}
