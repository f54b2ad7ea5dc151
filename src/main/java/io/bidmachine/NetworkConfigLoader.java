/*
 * Loads ad network descriptions from JSON assets. readAssetText reads a file under bm_networks/
 * into a UTF-8 string, and loadNetworkConfig turns that string into a NetworkConfig stored in the
 * static networkCache, keyed by name. A failure at any step gives null rather than an exception.
 */
package io.bidmachine;

import android.content.res.AssetManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.BidLogger;
import io.bidmachine.core.CoreUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class NetworkConfigLoader {

    @NonNull
    public final static ConcurrentHashMap<String, NetworkConfig> networkCache = new ConcurrentHashMap<>();

    @Nullable
    public static NetworkConfig loadNetworkConfig(@NonNull AssetManager assetManager, String fileNameNetworkConfig) {
        NetworkConfig networkConfig = null;
        try {
            if (!TextUtils.isEmpty(fileNameNetworkConfig)) {
                String jsonString = readAssetText(assetManager, fileNameNetworkConfig);
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String adapterVersion = jsonObject.optString("version");
                    String name = jsonObject.optString("name");
                    String classPath = jsonObject.optString("classpath");
                    String androidVersion = jsonObject.optString("sdk_version");
                    // optString gives an empty string for a missing key, so all four fields must
                    // be present and non-empty; for example, a file lacking sdk_version yields
                    // null and nothing is cached.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(adapterVersion) && !TextUtils.isEmpty(classPath) && !TextUtils.isEmpty(androidVersion)) {
                        networkConfig = new NetworkConfig(name, adapterVersion, classPath, androidVersion);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        if (networkConfig != null) {
            networkCache.put(networkConfig.name, networkConfig);
        }
        return networkConfig;
    }

    @Nullable
    public static String readAssetText(@NonNull AssetManager assetManager, @NonNull String fileName) {
        try {
            InputStream inputStream = assetManager.open("bm_networks/" + fileName);
            Handler handler = CoreUtils.handler;
            ByteArrayOutputStream byteArrayOutputStream = null;
            String text;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    // read returns up to 1024 bytes, or -1 at end of stream; writing only the
                    // bytes read copies a 1500-byte file as 1024 plus 476 with no padding.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                // Decoding once after all bytes are collected keeps a multibyte character that is
                // split across two chunks intact.
                text = byteArrayOutputStream.toString("UTF-8");
            } catch (Throwable throwable) {
                CoreUtils.flushQuietly(byteArrayOutputStream);
                CoreUtils.closeQuietly(byteArrayOutputStream);
                CoreUtils.closeQuietly(inputStream);
                return null;
            }
            CoreUtils.flushQuietly(byteArrayOutputStream);
            CoreUtils.closeQuietly(byteArrayOutputStream);
            CoreUtils.closeQuietly(inputStream);
            return text;
        } catch (Throwable throwable) {
            BidLogger.i(throwable);
            return null;
        }
    }
}
