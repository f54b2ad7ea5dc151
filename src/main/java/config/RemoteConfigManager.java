/*
 * Keeps the current remote configuration in a process-wide singleton and receives the server reply
 * as a TransferCallback. A usable reply becomes an MRGSConfig and goes through setConfig, which
 * stores it, writes it encrypted to disk and passes it to each registered listener. When nothing
 * has been set yet in this process, getConfig caches whatever lock.B() returns. Parse failures go
 * to onFailure, which only logs.
 */
package config;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.ReflectionHelper;
import games.my.mrgs.internal.ServiceListener;
import games.my.mrgs.internal.TransferCallback;
import games.my.mrgs.utils.MRGSJson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.CipherUtils;
import util.StringUtils;

public final class RemoteConfigManager implements TransferCallback, ServiceListener {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile RemoteConfigManager instance;
    @NonNull
    public final RemoteConfigStorage lock = new RemoteConfigStorage();
    @NonNull
    public final ArrayList<RemoteConfigListener> listeners = new ArrayList<>();

    /**
     * Read without a lock in saveConfig and on getConfig's fast path, and written under the
     * instance monitor in setConfig and getConfig.
     */
    @Nullable
    public MRGSConfig config = null;



    @NonNull
    public static RemoteConfigManager getInstance() {
        // Reads the volatile field once into a local, so the fast path costs one volatile read.
        // The second check inside the class lock stops two racing threads from both creating an
        // instance.
        RemoteConfigManager localInstance = instance;
        if (localInstance == null) {
            synchronized (RemoteConfigManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new RemoteConfigManager();
                }
            }
        }
        return localInstance;
    }

    public void saveConfig() {
        // Copied to a local so that a concurrent setConfig cannot swap the object between the null
        // check and its use.
        final MRGSConfig localConfig = config;
        if (localConfig == null) {
            return;
        }
        // Synchronizing on the storage object keeps concurrent saves from interleaving the
        // encrypt-and-write steps.
        synchronized (lock) {
            final byte[] rawBytes = localConfig.originalJson.getBytes();
            final String password = ReflectionHelper.decodeChars(ReflectionHelper.encodedKey);
            final byte[] encodedBytes = CipherUtils.encrypt(rawBytes, password.getBytes());
            // Base64.DEFAULT inserts line breaks every 76 characters, so the file is written as
            // multi-line text.
            final String data = Base64.encodeToString(encodedBytes, Base64.DEFAULT);
            StringUtils.writeBytes(StringUtils.getBaseDir().concat("mrgs.remote_config.ini"), data.getBytes());
        }
    }







    @Override
    public void onFailure(MRGSMap param1, String param2, MRGSMap param3) {
        MRGSLog.vp("e update config, failed: " + param2);
    }

    @Override
    public void onResponse(MRGSMap requestParams, String responseData) {
        // A reply that does not parse to a map, or that has no action value, is dropped silently;
        // only a missing or empty response section, or bad JSON, reaches onFailure.
        final MRGSMap rawMap = MRGSJson.mapWithString(responseData);
        if (rawMap == null) {
            return;
        }
        if (rawMap.valueForKey("action") == null) {
            return;
        }
        if (!rawMap.containsKey("response")) {
            onFailure(null, "response is null", requestParams);
            return;
        }

        final MRGSMap response = (MRGSMap) rawMap.get("response");
        if (response == null || response.isEmpty()) {
            onFailure(null, "response is null", requestParams);
            return;
        }

        try {
            final JSONObject jsonResponse = new JSONObject(response.asJsonString());
            // MRGSConfig tolerates missing keys, so the JSONException path only covers text from
            // asJsonString that JSONObject cannot parse.
            final MRGSConfig config = new MRGSConfig(jsonResponse);
            setConfig(config);
            MRGSLog.vp("e update config, successful: " + config.originalJson);
        } catch (JSONException e) {
            onFailure(null, e.getMessage(), requestParams);
        }
    }



    @Nullable
    public MRGSConfig getConfig() {
        // Double-checked lazy load under the instance monitor: the result of lock.B() is cached in
        // config. A null result leaves config null, so the next call tries again.
        MRGSConfig localConfig = config;
        if (localConfig == null) {
            synchronized (this) {
                localConfig = config;
                if (localConfig == null) {
                    config = localConfig = lock.B();
                }
            }
        }

        return localConfig;
    }

    public void setConfig(@NonNull final MRGSConfig config) {
        // Store, save and notify happen as one step under the instance monitor, and listeners run
        // on the calling thread while it is held.
        synchronized (this) {
            this.config = config;
            saveConfig();
            if (this.config != null) {
                // Iterating a copy means a listener that adds or removes listeners during its
                // callback does not cause ConcurrentModificationException.
                final ArrayList<RemoteConfigListener> copy = new ArrayList<>(listeners);
                for (RemoteConfigListener listener : copy) {
                    ((MRGServiceImpl) listener).applyRemoteConfig(this.config);
                }
            }
        }
    }

}
