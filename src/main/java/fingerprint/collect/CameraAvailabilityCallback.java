/*
 * Records whether each camera is in use by handling camera availability events from CameraManager
 * and writing into the owning CameraUseProvider's availability map. Each event also releases the
 * owner's camera semaphore, so code waiting on it wakes after any change.
 */
package fingerprint.collect;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final CameraUseProvider owner;

    public CameraAvailabilityCallback(CameraUseProvider cameraUseProvider) {
        this.owner = cameraUseProvider;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        super.onCameraAvailable(cameraId);
        // The map holds in-use status, so a camera becoming available is stored as false and
        // becoming unavailable as true.
        this.owner.availability.put(cameraId, false);
        this.owner.cameraSemaphore.release();
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        super.onCameraUnavailable(cameraId);
        this.owner.availability.put(cameraId, true);
        this.owner.cameraSemaphore.release();
    }
}
