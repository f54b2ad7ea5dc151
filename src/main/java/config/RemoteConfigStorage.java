package config;

import android.util.Base64;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.ReflectionHelper;

import org.json.JSONObject;

import crypto.CipherUtils;
import util.StringUtils;

/**
 * The remote config's file store, kind 16 of the shrinker-merged io/bidmachine/displays/mapper/b_2
 * (which stays out of the build); RemoteConfigManager also locks on it while it saves.
 */
public final class RemoteConfigStorage {
    public MRGSConfig B() {
        // Locking on this stops two threads from reading and decrypting the file at the same time.
        synchronized (this) {
            // A missing file, or any decode, decrypt or JSON failure, yields null. Failures are
            // logged; a missing file is not.
            byte[] buffer = StringUtils.readFile(StringUtils.getDirectory().concat("mrgs.remote_config.ini"));
            if (buffer != null) {
                try {
                    // The stored file is Base64 text of the encrypted JSON, so it is decoded first
                    // and decrypted second.
                    buffer = CipherUtils.crypt(Base64.decode(buffer, Base64.DEFAULT),
                            ReflectionHelper.decodeChars(ReflectionHelper.encodedKey).getBytes(), true);
                    JSONObject json = new JSONObject(new String(buffer));
                    return new MRGSConfig(json);
                } catch (Exception e) {
                    MRGSLog.error("MRGSRemoveConfigStorage failed: " + e);
                    return null;
                }
            }
        }
        return null;
    }
}
