/*
 * Persists local push notifications to an encrypted cache file and reads back notifications from
 * an older plain list file. The two file paths are computed lazily on first use from this
 * storage's context. cacheNotifications writes the full current set and then removes the legacy
 * file, so loadLegacyNotifications only returns data until the first successful cache write.
 */
package games.my.mrgs.notifications.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import util.StringUtils;
import crypto.CipherUtils;
import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.ReflectionHelper;
import games.my.mrgs.notifications.MRGSPushNotification;
import kotlin.Lazy;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("CharsetObjectCanBeUsed")
public final class NotificationStorage {

    public final Context context;
    /**
     * Path of the encrypted cache, resolved once on first getValue and reused afterwards.
     */
    public final Lazy cacheFilePath = kotlin.LazyKt.lazy(new NotificationStorageCacheFilePath2(this));
    /**
     * Path of the old list-format cache; it is read by loadLegacyNotifications and deleted after a
     * successful encrypted write.
     */
    public final Lazy cacheFilePathLegacy = kotlin.LazyKt.lazy(new NotificationStorageCacheFilePathLegacy2(this));

    public NotificationStorage(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns notifications keyed by id in file order; a missing or unreadable legacy list gives
     * an empty map, and a later entry with a duplicate id overwrites the earlier one.
     */
    public final LinkedHashMap loadLegacyNotifications() {
        LinkedHashMap storedNotificationsById = new LinkedHashMap<>();

        String filePath = (String) cacheFilePathLegacy.getValue();
        MRGSList legacyCachedNotifications = MRGSList.open(filePath);
        if (legacyCachedNotifications != null) {
            for (Object legacyCachedNotification : legacyCachedNotifications) {
                try {
                    MRGSPushNotification notification = MRGSPushNotification.create(
                            legacyCachedNotification.toString()
                    );
                    storedNotificationsById.put(notification.getId(), notification);
                } catch (Exception e) {
                    MRGSLog.error("MRGSNotification, couldn't parse legacy notification "
                            + (legacyCachedNotification != null ? legacyCachedNotification.toString() : null)
                            + ", cause: ", e);
                }
            }
        }
        return storedNotificationsById;
    }

    /**
     * Synchronized so two concurrent saves cannot interleave their writes to the same file; each
     * call rewrites the whole cache from the given map's values.
     */
    public final synchronized void cacheNotifications(@NonNull ConcurrentHashMap<?, MRGSPushNotification> notificationsById) {
        JSONArray notificationsArray = new JSONArray();
        for (MRGSPushNotification localNotification : notificationsById.values()) {
            try {
                JSONObject notificationJson = new JSONObject(localNotification.getJson());
                notificationsArray.put(notificationJson);
            } catch (Exception e) {
                MRGSLog.error("MRGSNotification, couldn't cache notification " +
                        localNotification.getJson() + ", cause: ", e);
            }
        }
        try {
            String notificationsString = notificationsArray.toString();
            // The key is the UTF-8 bytes of a decoded ReflectionHelper constant, passed with the
            // UTF-8 JSON text to CipherUtils.encrypt.
            @SuppressWarnings("CharsetObjectCanBeUsed") byte[] key = ReflectionHelper.decodeChars(ReflectionHelper.encodedData2).getBytes(Charsets.UTF_8);
            byte[] data = CipherUtils.encrypt(notificationsString.getBytes(Charsets.UTF_8), key);

            String filePath = (String) cacheFilePath.getValue();
            StringUtils.writeBytes(filePath, data);

            // The legacy file is removed only after writeBytes returns; if encryption or writing
            // throws, the catch below is reached first and the legacy data is kept.
            File legacyCacheFile = new File((String) cacheFilePathLegacy.getValue());
            if (legacyCacheFile.exists()) {
                StringUtils.delete(new File((String) cacheFilePathLegacy.getValue()));
            }
        } catch (Exception e) {
            MRGSLog.error("MRGSNotification, couldn't cache local notifications, cause: ", e);
        }
    }

}
