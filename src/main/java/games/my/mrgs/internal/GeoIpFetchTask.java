package games.my.mrgs.internal;

import android.util.Pair;

import java.util.ArrayList;

import games.my.mrgs.MRGSError;
import games.my.mrgs.internal.utils.ThreadUtils;
import games.my.mrgs.utils.optional.BiConsumer;

/**
 * The background GeoIP fetch that MRGSDevice.getGeoIpInfo starts (kind 28 of a class that the
 * shrinker merged into the Tapjoy SDK): the result is kept on the fetcher, and every callback queued
 * meanwhile gets it (or the error) on the UI thread.
 */
public final class GeoIpFetchTask implements Runnable {
    public final GeoIpFetcher fetcher;
    public final int kind;

    public GeoIpFetchTask(GeoIpFetcher fetcher, int kind) {
        this.fetcher = fetcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        final Pair<GeoIpInfoImpl, MRGSError> result = GeoIpFetcher.fetchGeoIpInfo(0, GeoIpFetcher.timeoutMs);
        if (result.first != null) {
            fetcher.geoIpInfo = result.first;
        }
        final ArrayList<BiConsumer> callbacks;
        synchronized (fetcher.pendingCallbacks) {
            callbacks = new ArrayList<>(fetcher.pendingCallbacks);
            fetcher.pendingCallbacks.clear();
            fetcher.fetching = false;
        }
        for (final BiConsumer callback : callbacks) {
            ThreadUtils.runOnUiThread(() -> callback.accept(result.first, result.second));
        }
    }
}
