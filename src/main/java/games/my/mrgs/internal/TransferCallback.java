/*
 * Receives each sent request's outcome: the server response body, or an error message.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;

public interface TransferCallback {

	void onResponse(MRGSMap params, String response);

	void onFailure(MRGSMap post, String error, MRGSMap params);

}
