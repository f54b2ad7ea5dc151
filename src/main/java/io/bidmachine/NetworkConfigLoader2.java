/*
 * Builds network configuration objects from descriptors and JSON. createNetworkConfig takes a
 * NetworkDescriptor from NetworkConfigLoader's cache or from an asset named after the network plus
 * ".bmnetwork". It then loads the class named in the descriptor by reflection and calls its
 * constructor that takes a Map. createNetworkConfigFromJson passes it the whole JSON object as a
 * map, then adds a mediation config for each ad unit whose format is known. Errors are logged and
 * give null rather than being thrown.
 */
package io.bidmachine;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import io.bidmachine.core.BidLogger;
import io.bidmachine.core.CoreUtils;

import java.lang.reflect.Constructor;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class NetworkConfigLoader2 {

    /**
     * Keys that describe the entry itself; they are removed from the maps passed to the config, so
     * only network-specific settings remain.
     */
    public static final String[] REQUIRED_KEYS = {"network", "format", "ad_units"};

    @Nullable
    public static NetworkConfig createNetworkConfig(Context context, String network, Map<String, Object> params) {
        NetworkDescriptor networkDescriptor;
        if (NetworkConfigLoader.networkCache.containsKey(network)) {
            networkDescriptor = (NetworkDescriptor) NetworkConfigLoader.networkCache.get(network);
        } else {
            try {
                AssetManager assets = context.getAssets();
                // A null asset manager or any exception while loading gives a null descriptor, and
                // the method then returns null.
                networkDescriptor = assets != null
                        ? NetworkConfigLoader.loadFromAssets(assets, network + ".bmnetwork") : null;
            } catch (Exception e) {
                networkDescriptor = null;
            }
        }
        if (networkDescriptor != null) {
            try {
                Class<? extends NetworkConfig> classProvider = (Class<? extends NetworkConfig>) Class.forName(networkDescriptor.className);
                // A class with no public constructor taking a Map throws here, and the Throwable
                // catch below logs it and returns null.
                Constructor<? extends NetworkConfig> constructor =
                        classProvider.getConstructor(Map.class);
                // params is changed in place; if removal fails, for example on an unmodifiable
                // map, the error is ignored and the map is passed on unchanged.
                if (params != null) {
                    try {
                        for (String key : REQUIRED_KEYS) {
                            params.remove(key);
                        }
                    } catch (Exception ignored) {
                        // do nothing
                    }
                }
                return constructor.newInstance(params);
            } catch (Throwable e) {
                BidLogger.log(new LogMessage(network, 12));
                BidLogger.logError(e);
            }
        }
        return null;
    }

    @Nullable
    public static NetworkConfig createNetworkConfigFromJson(Context context, JSONObject jsonObject) {
        // Without a context no assets can be read, so null is returned at once.
        if (context == null) {
            return null;
        }
        String network = null;
        try {
            // getString throws when "network" is missing, which jumps to the catch below while
            // network is still null.
            network = jsonObject.getString("network");
            NetworkConfig config = createNetworkConfig(context, network, CoreUtils.jsonToMap(jsonObject));
            if (config == null) {
                return null;
            }
            // ad_units is read only after the config is built; if it is missing or malformed, the
            // config is discarded and null is returned.
            JSONArray jsonArray = jsonObject.getJSONArray("ad_units");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject adUnitJsonObject = jsonArray.getJSONObject(i);
                AdFormat adFormat = AdFormat.byRemoteName(adUnitJsonObject.getString("format"));
                // Unknown formats are logged and skipped; the remaining units are still applied.
                if (adFormat != null) {
                    // Each unit's own map, minus the descriptor keys, becomes one mediation config
                    // for its format; several units of the same format each make a separate call.
                    Map<String, Object> mediationConfig = CoreUtils.jsonToMap(adUnitJsonObject);
                    try {
                        for (String key : REQUIRED_KEYS) {
                            mediationConfig.remove(key);
                        }
                    } catch (Exception ignored) {
                        // do nothing
                    }
                    config.withMediationConfig(adFormat, mediationConfig);
                } else {
                    BidLogger.log(new LogMessage(network, 10));
                }
            }
            BidLogger.log(new MessageSupplier(config, 4));
            return config;
        } catch (Throwable e) {
            BidLogger.log(new LogMessage(network, 11));
            BidLogger.logError(e);
        }
        return null;
    }

}
