/*
 * Static helpers around push delivery: the shared PushNotificationDelegateWrapper, the cached push
 * token, and encrypted storage of pending-notification lists. save serializes a list with Java
 * object streams, encrypts it and writes it under the base directory. load reverses those steps,
 * and resetStore deletes the file. Keys come from ReflectionHelper, with one key source for the
 * store files and another for the token file.
 */
package games.my.mrgs.notifications;

import android.util.Log;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.ReflectionHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.List;

import crypto.CipherUtils;
import util.StringUtils;

public final class MRGSPushNotificationHandler {
    /**
     * Built when the class is first used. Its constructor reads back and then deletes the
     * "PushpendingNotifications.buf" store.
     */
    public static final PushNotificationDelegateWrapper delegate = new PushNotificationDelegateWrapper("Push");
    /**
     * An empty value means the token is not loaded yet, and getToken then reads the token file
     * again.
     */
    public static String token = "";

    public static MRGSPushNotificationDelegate getDelegate() {
        return delegate;
    }

    public static String getToken() {
        // Reads mrgservice/token.dat under the base directory, creating the directory first if it
        // is missing. A missing file or a failed decryption leaves the token empty, so the next
        // call tries again.
        if (StringUtils.isEmpty(token)) {
            final String dir = StringUtils.getBaseDir().concat("mrgservice/");
            if (!new File(dir).exists()) {
                StringUtils.createDirectory(dir);
            }

            final byte[] data = StringUtils.readBytes(dir.concat("token.dat"));
            String value = "";
            if (data != null) {
                final byte[] key = ReflectionHelper.decodeChars(ReflectionHelper.encodedData3).getBytes();
                final byte[] result = CipherUtils.decrypt(data, key, true);
                if (result != null) {
                    value = new String(result, Charset.defaultCharset());
                }
            }
            token = value;
        }
        return token;
    }

    public static void setDelegate(MRGSPushNotificationDelegate del) {
        // Passes the delegate to the wrapper, which also replays any queued notifications to it.
        delegate.setExtendedDelegate(del);
    }

    public interface MRGSPushNotificationDelegate {
        void clickOnNotification(int notificationId, String title, String message, MRGSMap developerPayload, boolean inForeground);

        void receivedNotification(int notificationId, String title, String message, MRGSMap developerPayload, boolean inForeground);
    }

    public interface MRGSPushNotificationGroupDelegate {
        void clickOnNotificationGroup(int idNotifyGroup, final List<Integer> idsNotify, final List<MRGSMap> developerPayloads, boolean inForeground);
    }

    public static void resetStore(String storeFileName) {
        MRGSLog.d("PushNotifications reset store");
        // storeFileName is relative to the base directory. A missing file is simply skipped.
        final String storePath = StringUtils.getBaseDir() + storeFileName;
        if (new File(storePath).exists()) {
            final File file = new File(storePath);
            file.delete();
        }
    }

    public static void save(String storeFileName, List list) {
        // Writes the whole list each time, so every element must be Serializable. An IOException
        // is logged and not rethrown.
        MRGSLog.d("PushNotifications save size: " + list.size());

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            new ObjectOutputStream(stream).writeObject(list);
            // Encrypt data
            final byte[] key = ReflectionHelper.decodeChars(ReflectionHelper.encodedData2).getBytes();
            final byte[] result = CipherUtils.encrypt(stream.toByteArray(), key);
            StringUtils.writeBytes(StringUtils.getBaseDir() + storeFileName, result);
        } catch (IOException e) {
            MRGSLog.error(e);
            return;
        }

    }

    public static List load(String storeFileName) {
        // Returns null when the file is missing, decryption returns null, or deserialization
        // throws, so callers must handle null.
        MRGSLog.d("PushNotifications load: ".concat(storeFileName));

        final byte[] data = StringUtils.readBytes(StringUtils.getBaseDir().concat(storeFileName));
        if (data != null) {
            // Decrypt data
            final byte[] key = ReflectionHelper.decodeChars(ReflectionHelper.encodedData2).getBytes();
            // Uses the same key source as save, so files written by save decrypt here.
            final byte[] result = CipherUtils.decrypt(data, key, true);
            if (result != null) {
                try {
                    final ByteArrayInputStream stream = new ByteArrayInputStream(result);
                    final ObjectInputStream input = new ObjectInputStream(stream);
                    return (List) input.readObject();
                } catch (Exception e) {
                    Log.e("MRGService", e.getMessage(), e);
                }
            }
        }

        return null;
    }
}
