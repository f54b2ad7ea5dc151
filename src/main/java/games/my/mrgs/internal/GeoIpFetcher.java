/*
 * Holds the process-wide GeoIP state and does the blocking fetch. Callers queue callbacks in
 * pendingCallbacks and set fetching while holding that list's lock; a background task calls
 * fetchGeoIpInfo, and geoIpInfo keeps a successful result for later callers. Every pair the fetch
 * returns has exactly one non-null side: the info or the error.
 */
package games.my.mrgs.internal;

import android.util.Pair;


import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.api.HostProvider;
import games.my.mrgs.utils.optional.BiConsumer;
import keyevent.ServiceValidator;
import util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

public final class GeoIpFetcher {
    public static final String tag = GeoIpFetcher.class.getSimpleName();
    public static final long timeoutMs = 3000;

    public static final GeoIpFetcher instance = new GeoIpFetcher();

    public volatile GeoIpInfoImpl geoIpInfo = null;
    public final ArrayList<BiConsumer> pendingCallbacks = new ArrayList<>();
    public volatile boolean fetching = false;

    // Waits attempt * timeoutMs before the request and retries on failure while attempt < 3.
    public static Pair<GeoIpInfoImpl, MRGSError> fetchGeoIpInfo(final int attempt, final long timeoutMs) {
        final Pair<GeoIpInfoImpl, MRGSError>[] ref = new Pair[] {null};

        boolean offline;
        try {
            final MRGSDevice device = MRGSDevice.getInstance();
            // Reachability 0 means no connected network, and a failing check is also treated as
            // offline. Offline returns error -109 without retrying, even partway through the
            // retries.
            offline = device.getReachability() == 0;
        } catch (Exception e) {
            offline = true;
        }

        if (offline) {
            MRGSLog.d(tag + " Couldn't fetch GeoIpInfo cause: network connection unavailable.");
            return new Pair<>(null, new MRGSError(-109, "No internet connection."));
        }

        try {
            // The delay grows linearly with the attempt number; starting at attempt 0 with 3000
            // ms, the tries wait 0, 3000, 6000 and 9000 ms, four tries in all.
            final long delta = attempt * timeoutMs;
            Thread.sleep(delta);

            final MRGServiceImpl service = (MRGServiceImpl)MRGService.getInstance();
            final HostProvider host = ServiceValidator.defaultHostProvider();
            final String url = service.hostConfig.apiUrl().concat("country2");
            final RestRequest restRequest = new RestRequest(url, host);
            final int connectTimeout = 5000;
            final int readTimeout = 5000;

            restRequest.connectTimeout = connectTimeout;
            restRequest.readTimeout = readTimeout;

            restRequest.send(MRGSRestClient.RequestMethod.GET);

            final int responseCode = restRequest.responseCode;
            // A non-200 status is turned into an exception, so it takes the same retry path as
            // network and JSON failures.
            if (responseCode != 200) {
                final String responseMessage = restRequest.responseMessage;
                throw new IOException("status code: " + responseCode
                        + " reason phrase: " + responseMessage);
            }

            final String result = restRequest.responseBody;

            if (StringUtils.isEmpty(result)) {
                final String msg = tag + " Couldn't fetch GeoIpInfo cause: The response is empty.";

                MRGSLog.d(msg);
                // An empty body with status 200 is returned as error -111 and is not retried.
                ref[0] = new Pair<>(null, new MRGSError(-111, "Response is empty."));
            } else {
                MRGSLog.d(tag + " fetching GeoIpInfo result: " + result);

                // Malformed JSON throws here and is retried like a network failure.
                final GeoIpInfoImpl tmpGeoIpInfo = new GeoIpInfoImpl(result);
                ref[0] = new Pair<>(tmpGeoIpInfo, null);
            }
        } catch (final Throwable th) {
            MRGSLog.error(new StringBuilder(tag).append(" Couldn't fetch GeoIpInfo cause: ")
                    .append(th.getMessage()).toString(), th);
            if (attempt < 3) {
                MRGSLog.d(tag + " retry fetch GeoIpInfo.");
                // The retry's pair is returned directly; only the last failed try builds error
                // -111 from its exception message.
                return GeoIpFetcher.fetchGeoIpInfo(attempt + 1, timeoutMs);
            } else {
                ref[0] = new Pair<>(null, new MRGSError(-111, th.getMessage()));
            }
        }

        return ref[0];
    }
}
