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

    /**
     * Sends the device's push token (written from its caller, the token task; the tree names no action
     * for it, so it is named like the SDK's other actions).
     */
    public static void sendPushToken(String token) {
        MRGSMap post = new MRGSMap();
        post.addObject("token", token);
        MRGSMap packet = new MRGSMap();
        packet.put("GET", new MRGSMap("action", "pushToken"));
        packet.put("POST", post);
        games.my.mrgs.internal.TransferManager.sendAsync(packet);
    }
}
