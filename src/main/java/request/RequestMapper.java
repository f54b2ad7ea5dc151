package request;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.api.HttpRequest;

/**
 * The map form of a queued HTTP request that the transfer callbacks get: its "params" entry holds
 * the request's URL and method (a request of the JSON API carries no GET/POST/SENDING_PARAMS parts).
 */
public final class RequestMapper {
    private RequestMapper() {
    }

    public static MRGSMap toMap(HttpRequest request) {
        MRGSMap params = new MRGSMap();
        params.put("url", request.url.toString());
        params.put("method", request.method.toString());
        MRGSMap map = new MRGSMap();
        map.put("params", params);
        return map;
    }
}
