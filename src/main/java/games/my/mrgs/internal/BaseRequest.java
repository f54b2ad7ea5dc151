/*
 * Holds a queued request entry and its parameter map for a subclass that sends it once result()
 * supplies the OpenUDID; the third constructor argument is not kept.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSMap;

public abstract class BaseRequest implements MRGSDevice.CallbackOpenUDID {
	public final MRGSMap params;
	public final MRGSMap request;

	public BaseRequest(MRGSMap params, MRGSMap request, Object ageGateHelper) {
        this.params = params;
        this.request = request;
    }
}
