package requests;

import games.my.mrgs.MRGSMap;

/**
 * A request to the game-services SDK's server in the form TransferManager sends: params go in the
 * query ("GET"), body in the form body ("POST"), flags tell the transfer manager how to send it
 * ("SENDING_PARAMS": SEND_NOW, SECURE, NOT_STORE ...).
 */
public class BaseRequest {
    public final MRGSMap params = new MRGSMap();
    public final MRGSMap body = new MRGSMap();
    public final MRGSMap flags = new MRGSMap();

    public BaseRequest() {
    }

    public MRGSMap build() {
        final MRGSMap request = new MRGSMap();
        request.put("GET", params);
        request.put("POST", body);
        request.put("SENDING_PARAMS", flags);
        return request;
    }
}
