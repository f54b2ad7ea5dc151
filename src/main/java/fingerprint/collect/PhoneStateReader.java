/*
 * Obtains the current telephony ServiceState by briefly listening for it. getServiceState starts a
 * HandlerThread and registers either a TelephonyCallback on SDK 31 and later or, through
 * PhoneStateTask, a legacy listener on that thread. It then waits up to one second on latch before
 * stopListening removes the listener. serviceState is not written in this class, so whatever the
 * listeners store there is returned, and it stays null if nothing arrived.
 */
package fingerprint.collect;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import dispatch.CallbackDispatcher;

public final class PhoneStateReader {
    public ServiceStateForwarder telephonyCallback;
    public boolean listening;
    public final Context context;
    public ServiceStateListener listenerAdapter;
    public HandlerThread handlerThread;
    public final TelephonyManager telephonyManager;
    public ServiceState serviceState;
    public long lastUpdate;
    public CountDownLatch latch;
    public Handler handler;

    /**
     * Permissions this reader needs, READ_PHONE_STATE and ACCESS_COARSE_LOCATION, gathered into a
     * set by ShowCallback.toSet.
     */
    public static final HashSet requiredPermissions;

    static {
        requiredPermissions = ShowCallback.toSet(new SubscriptionEntry[]{SubscriptionEntry.READ_PHONE_STATE, SubscriptionEntry.ACCESS_COARSE_LOCATION});
    }

    public PhoneStateReader(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public final ServiceState getServiceState() {
        // A stored state is reused only when lastUpdate is more than 1000 ms in the past;
        // otherwise cached is null and a fresh read follows.
        ServiceState cached = this.serviceState != null && this.lastUpdate + 1000 < System.currentTimeMillis() ? this.serviceState : null;
        if(cached != null) {
            return cached;
        }
        // 1 is TelephonyManager.SIM_STATE_ABSENT; with no SIM nothing is registered and cached,
        // possibly null, is returned.
        if(this.telephonyManager.getSimState() != 1) {
            // Created before any registration below, so it exists by the time a callback could
            // fire.
            this.latch = new CountDownLatch(1);
            // Shares the object lock with stopListening, so teardown cannot run while registration
            // is half done.
            synchronized(this) {
                this.listening = true;
                this.handlerThread = new HandlerThread("PhoneStateListener");
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper());
                // SDK 31+ delivers callbacks through HandlerExecutor onto the new thread. Older
                // levels post PhoneStateTask mode 0, so the legacy listener is created on that
                // thread and delivers on its looper.
                if(Build.VERSION.SDK_INT >= 31) {
                    HandlerExecutor executor = new HandlerExecutor(this.handler);
                    ServiceStateForwarder forwarder = new ServiceStateForwarder(new CallbackDispatcher(this, 6));
                    this.telephonyManager.registerTelephonyCallback(executor, forwarder);
                    this.telephonyCallback = forwarder;
                }
                else {
                    this.handler.post(new PhoneStateTask(this, 0));
                }
            }

            try {
                // Waits at most 1000 ms; a timeout or an interrupt both go on to teardown.
                this.latch.await(1000, TimeUnit.MILLISECONDS);
            }
            catch(InterruptedException unused) {
            }

            this.stopListening();
            return this.serviceState;
        }

        return cached;
    }

    /**
     * The listening flag makes this run once per registration. On SDK 31+ it unregisters the
     * callback directly; otherwise it posts PhoneStateTask mode 1, which removes the legacy
     * listener and quits the thread from the handler thread. Later calls do nothing.
     */
    public final synchronized void stopListening() {
        PhoneStateReader readerLocal = this;
        if(readerLocal.listening) {
            readerLocal.listening = false;
            if(Build.VERSION.SDK_INT >= 31) {
                ServiceStateForwarder callback = readerLocal.telephonyCallback;
                if(callback != null) {
                    readerLocal.telephonyManager.unregisterTelephonyCallback(callback);
                }
                readerLocal.telephonyCallback = null;
                return;
            }

            readerLocal.handler.post(new PhoneStateTask(this, 1));
        }
    }
}
