/*
 * Receives one service-state update for a PhoneStateReader. It stores the state with a timestamp,
 * stops listening, and counts down the reader's latch so a thread waiting on it can continue.
 */
package fingerprint.collect;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

import java.util.concurrent.CountDownLatch;

public final class ServiceStateListener extends PhoneStateListener {
    public final PhoneStateReader owner;

    public ServiceStateListener(PhoneStateReader owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        this.owner.serviceState = serviceState;
        this.owner.lastUpdate = System.currentTimeMillis();
        // Stopping after the first callback makes each registration a one-shot read.
        this.owner.stopListening();
        CountDownLatch latch = this.owner.latch;
        // The latch may be null when no thread is waiting.
        if (latch != null) {
            latch.countDown();
        }
    }
}
