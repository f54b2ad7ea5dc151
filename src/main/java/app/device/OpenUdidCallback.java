/*
 * Bridges the OpenUDID callback to a coroutine: each delivered id, null included, resumes the
 * stored CancellableContinuation.
 */
package app.device;

import games.my.mrgs.MRGSDevice;

public final class OpenUdidCallback implements MRGSDevice.CallbackOpenUDID {

    @Override
    public final void result(String str) {
        OpenUdidCallback.this.continuation.resumeWith(str);
    }

    public OpenUdidCallback(kotlinx.coroutines.CancellableContinuation k) {
        continuation = k;
    }

    public final kotlinx.coroutines.CancellableContinuation continuation;
}
