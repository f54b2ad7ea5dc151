/*
 * Listens for the Google account picker's activity result and passes the chosen account name, or
 * an empty string on cancel, to an MRGSDevice listener. Once its request code arrives it removes
 * itself from the service's activityResultListeners under that list's lock.
 */
package games.my.mrgs.internal;

import android.content.Intent;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;

public final class GoogleAccountResultListener implements RequestMarker {

    public final MRGServiceImpl service;
    public final MRGSDevice.MRGSGoogleAccountListener listener;

    public GoogleAccountResultListener(MRGServiceImpl service, MRGSDevice.MRGSGoogleAccountListener listener) {
        this.service = service;
        this.listener = listener;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code of the Google account picker
        if (requestCode == 10012) {
            synchronized (this.service.activityResultListeners) {
                this.service.activityResultListeners.remove(this);
            }
            // -1 and 0 are Android's RESULT_OK and RESULT_CANCELED; any other code, or OK without
            // data, calls no listener.
            if (resultCode == -1 && data != null) {
                data.getStringExtra("accountType");
                final String stringExtra = data.getStringExtra("authAccount");
                this.listener.onGoogleAccountReceived(stringExtra);
            }
            else if (resultCode == 0) {
                this.listener.onGoogleAccountReceived("");
                MRGSLog.d("getGoogleAccountAsync user canceled account choosing");
            }
        }
    }
}
