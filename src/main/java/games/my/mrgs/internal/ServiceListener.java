package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;

/**
 * Told how a request to the SDK's server ended: the server's answer, or why it failed.
 */
public interface ServiceListener {
    void onResponse(MRGSMap request, String data);

    void onFailure(MRGSMap request, String errorMessage, MRGSMap config);
}
