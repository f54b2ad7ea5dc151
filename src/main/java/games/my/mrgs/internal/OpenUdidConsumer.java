/*
 * Stores a received OpenUDID on DeviceInfo2 before forwarding it to a CallbackOpenUDID, so the
 * callback can read device.openUdid; a non-String value throws ClassCastException.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.utils.optional.Consumer;

public final class OpenUdidConsumer implements Consumer {

    public final DeviceInfo2 device;
    public final MRGSDevice.CallbackOpenUDID callback;

    public OpenUdidConsumer(DeviceInfo2 device, MRGSDevice.CallbackOpenUDID callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final void accept(Object val) {
        String openUdid = (String) val;
        device.openUdid = openUdid;
        callback.result(openUdid);
    }
}
