/*
 * Carries a vendor ID and hands it to the callback's onSuccess when run, so the success can be
 * delivered on whichever thread executes it.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSDevice;

/**
 * <p>Runnable for propagating successful callback for fetch Vendor ID</p>
 */
public final class VendorIdSuccessRunnable implements Runnable {

    public final MRGSDevice.OnVendorIdCallback callback;
    public final String vendorId;

    public VendorIdSuccessRunnable(MRGSDevice.OnVendorIdCallback callback,
                                   String vendorId) {
        this.callback = callback;
        this.vendorId = vendorId;
    }

    @Override
    public final void run() {
        // vendorId is passed on unchanged, with no null or validity check here.
        callback.onSuccess(vendorId);
    }
}
