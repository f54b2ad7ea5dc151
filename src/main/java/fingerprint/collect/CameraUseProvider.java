/*
 * Reports whether the device's cameras are in mixed availability. It registers an availability
 * callback on a dedicated handler thread and then blocks on a semaphore until the reports arrive.
 * It returns TRUE only when the availability map holds both a true and a false value.
 */
package fingerprint.collect;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.Serializable;
import java.util.concurrent.Semaphore;

import zone.bi.mobile.fingerprint.api.e_2;

public final class CameraUseProvider extends ParameterCollector {
    public final zone.bi.mobile.fingerprint.api.serialize.model.a_2 availability = new zone.bi.mobile.fingerprint.api.serialize.model.a_2();
    public final CameraAvailabilityCallback callback = new CameraAvailabilityCallback(this);
    public final CameraManager cameraManager;
    public Semaphore cameraSemaphore;

    public CameraUseProvider(Context context) {
        super(e_2.CameraUse);
        this.cameraManager = (CameraManager) context.getSystemService("camera");
    }

    @Override
    public final Serializable collect() {
        CameraAvailabilityCallback cb = this.callback;
        CameraManager manager = this.cameraManager;
        try {
            // Blocks until an availability report has arrived for every camera.
            this.cameraSemaphore = new Semaphore(1 - manager.getCameraIdList().length, true);
            HandlerThread handlerThread = new HandlerThread("some");
            handlerThread.start();
            manager.registerAvailabilityCallback(cb, new Handler(handlerThread.getLooper()));
            try {
                this.cameraSemaphore.acquire();
            } finally {
                // The callback is unregistered and the looper thread is stopped in finally, even
                // when acquire is interrupted.
                manager.unregisterAvailabilityCallback(cb);
                handlerThread.getLooper().quit();
            }
        } catch (Throwable th) {
        }
        // Errors above are swallowed, so the map holds whatever arrived; an empty map or one
        // holding only a single value gives FALSE.
        if (this.availability.containsValue(Boolean.TRUE) && this.availability.containsValue(Boolean.FALSE)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
