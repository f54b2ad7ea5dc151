package games.my.mrgs.age.gate;

import android.content.Context;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.age.gate.internal.AgeGateStore;
import games.my.mrgs.age.gate.internal.AmazonAgeGate;
import games.my.mrgs.age.gate.internal.FallbackAgeGate;
import games.my.mrgs.age.gate.internal.GoogleAgeGate;
import games.my.mrgs.age.gate.internal.SamsungAgeGate;
import games.my.mrgs.utils.optional.BiConsumer;

import java.util.LinkedHashMap;

/**
 * Interface for age range request.
 * Get instance using {@link #getInstance(MRGSPlatform)}.
 * There's default implementation of this interface.
 */
public abstract class MRGSAgeGate {

    /**
     * Retrieve instance of MRGSAgeGate implementation for particular platform
     * @param platform  platform to retrieve instance for
     * @return instance of MRGSAgeGate implementation
     */
    @NonNull
    public static MRGSAgeGate getInstance(@NonNull MRGSPlatform platform) {
        // Fails fast with a NullPointerException on a null platform, before the cache is touched.
        platform.getClass();
        LinkedHashMap gates = AgeGateStore.gateCache;
        Object gate = gates.get(platform);
        if (gate == null) {
            // One instance per platform; platforms without own implementation share the fallback
            synchronized (AgeGateStore.INSTANCE) {
                // The cache is read again under the lock so that two threads that both missed it
                // create only one gate for the platform.
                gate = gates.get(platform);
                if (gate == null) {
                    switch (platform) {
                        case AMAZON:
                            gate = new AmazonAgeGate();
                            break;
                        case ANDROID:
                            gate = new GoogleAgeGate();
                            break;
                        case SAMSUNG:
                            gate = new SamsungAgeGate();
                            break;
                        default:
                            // This is the same instance for every such platform, so several cache
                            // keys can map to one object.
                            gate = (FallbackAgeGate) AgeGateStore.fallbackGate.getValue();
                            break;
                    }
                    // The fallback is cached too, so later calls for this platform skip the lock.
                    gates.put(platform, gate);
                }
            }
        }
        return (MRGSAgeGate) gate;
    }

    /**
     * Initialize age gate module.
     *
     * @param context       host application's context
     * @param projectId     game project id
     * @param projectSecret game project secret
     */
    public abstract void setUp(@NonNull Context context, @NonNull String projectId, @NonNull String projectSecret);

    /**
     * Request age range.
     *
     * @param context   host application's context
     * @param callback  result callback that receives the response or an error
     */
    public abstract void requestAgeRange(
            @NonNull Context context,
            @NonNull BiConsumer<MRGSAgeRangeResponse, MRGSError> callback
    );

    /**
     * @return shared instance of {@link MRGSAgeGateConfig}.
     */
    @NonNull
    public abstract MRGSAgeGateConfig getConfig();
}
