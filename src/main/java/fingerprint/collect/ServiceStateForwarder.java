/*
 * Pushes each telephony service state change into the PhoneStateReader held by its StateHolder. It
 * stores the state and the time, notifies the reader, and then releases one count of the reader's
 * latch if one is set.
 */
package fingerprint.collect;

import android.telephony.ServiceState;

import java.util.concurrent.CountDownLatch;

import state.StateHolder;

public final class ServiceStateForwarder extends ServiceStateCallback {
    public final StateHolder holder;

    public ServiceStateForwarder(StateHolder stateHolder) {
        this.holder = stateHolder;
    }

    public final void onServiceStateChanged(ServiceState serviceState) {
        PhoneStateReader phoneStateReader = (PhoneStateReader) this.holder.owner;
        phoneStateReader.serviceState = serviceState;
        phoneStateReader.lastUpdated = System.currentTimeMillis();
        phoneStateReader.onStateUpdated();
        // The latch is counted down only after the state is stored, so a thread waiting on it then
        // sees the new serviceState.
        CountDownLatch countDownLatch = phoneStateReader.latch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }
}
