/*
 * Runnable posted to PhoneStateReader's handler thread to manage the legacy listener. Mode 0
 * creates a ServiceStateListener, stores it in the reader and subscribes it to service state
 * changes. Any other mode unsubscribes the stored listener, clears it and quits the handler thread
 * with quitSafely, which lets messages already due run first.
 */
package fingerprint.collect;

import android.telephony.PhoneStateListener;

public final class PhoneStateTask implements Runnable {
    public final int mode;
    public final PhoneStateReader owner;

    public PhoneStateTask(PhoneStateReader owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        PhoneStateReader phoneStateReader;
        switch (mode) {
            case 0:
                phoneStateReader = owner;
                ServiceStateListener serviceStateListener2 = new ServiceStateListener(phoneStateReader);
                phoneStateReader.listenerAdapter = serviceStateListener2;
                phoneStateReader.telephonyManager.listen(serviceStateListener2, PhoneStateListener.LISTEN_SERVICE_STATE);
                break;
            default:
                ServiceStateListener serviceStateListener;
                phoneStateReader = owner;
                serviceStateListener = phoneStateReader.listenerAdapter;
                if (serviceStateListener != null) {
                    phoneStateReader.telephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_NONE);
                    phoneStateReader.listenerAdapter = null;
                }
                // Runs even when no listener was stored, so the thread still ends.
                phoneStateReader.handlerThread.quitSafely();
        }
    }
}
