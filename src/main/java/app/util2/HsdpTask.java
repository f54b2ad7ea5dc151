/*
 * Runs one of four small jobs chosen by type, linking the loading panel, the service connection
 * manager and the HSDP session client. Type 0 removes the loading panel's view from its
 * WindowManager. Type 1 runs a request at once against an already bound service, or queues it
 * while a bind is in progress, or queues it and starts a bind. Type 2 is the connected step: it
 * stores the converted service interface, registers a death recipient and then drains the queue
 * that type 1 fills. Any other type sends a bundle and the session listener stub to the bound
 * service.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.fasterxml.jackson.core.io.c_2;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.binder.ServiceDeathRecipient;
import app.service.HsdpService;
import play.ipc.ServiceProxy;
import app.spay.SdkWorker;

import ru.fp.sdk.corext.ServiceConnectionImpl;

public final class HsdpTask implements Runnable {
    // 0: hide loading panel, 1: bind or queue, 2: service connected, other: end session
    public final int type;
    /**
     * Depends on type: an SdkWorker panel, a c_2 manager, a ServiceConnectionImpl, or a
     * CcpaAgreementState.
     */
    public final Object subject;
    /**
     * Matches subject by type: the View to remove, the Runnable request, the connected IBinder, or
     * the Bundle to send.
     */
    public final Object argument;

    public  HsdpTask(int type, Object subject, Object argument) {
        this.type = type;
        this.subject = subject;
        this.argument = argument;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                SdkWorker loadingPanel = (SdkWorker) this.subject;
                View panelView = (View) this.argument;
                Log.i("HsdpLoadingPanel", "hideLoading");
                try {
                    // Only an attached view has a parent, so a panel that was already removed is
                    // skipped. A RuntimeException from removeView is caught, so holder is still
                    // cleared.
                    if (panelView.getParent() != null) {
                        ((WindowManager) loadingPanel.state).removeView(panelView);
                    }
                } catch (RuntimeException e) {
                    Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
                }
                // Cleared even when the removal failed or was skipped.
                loadingPanel.holder = null;
                return;
            case 1:
                c_2 manager = (c_2) this.subject;
                Runnable runnable = (Runnable) this.argument;
                // Three cases. If the interface is present and no bind is pending, the request
                // runs now. If a bind is pending, the request is queued. If neither holds, the
                // request is queued and a bind is started.
                if (((IInterface) manager.k) != null || manager.a) {
                    if (!manager.a) {
                        runnable.run();
                        return;
                    }
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
                    }
                    ArrayList arrayList = (ArrayList) manager.e;
                    synchronized (arrayList) {
                        ((ArrayList) manager.e).add(runnable);
                    }
                    return;
                } else {
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
                    }
                    ArrayList arrayList3 = (ArrayList) manager.e;
                    synchronized (arrayList3) {
                        ((ArrayList) manager.e).add(runnable);
                    }
                    // The flag is set before bindService, so requests made during the bind are
                    // queued instead of starting a second bind.
                    ServiceConnectionImpl serviceConnection = new ServiceConnectionImpl(manager, 2);
                    manager.j = serviceConnection;
                    manager.a = true;
                    // Flags 65 combine Context.BIND_AUTO_CREATE (1) and Context.BIND_IMPORTANT
                    // (64).
                    if (((Context) manager.c).bindService((Intent) manager.g, serviceConnection, 65)) {
                        return;
                    }
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
                    }
                    // On failure the flag is reset so that a later request retries the bind, and
                    // the queued requests are dropped without being run.
                    manager.a = false;
                    ArrayList arrayList4 = (ArrayList) manager.e;
                    synchronized (arrayList4) {
                        ((ArrayList) manager.e).clear();
                    }
                    return;
                }
            case 2:
                ServiceConnectionImpl connection = (ServiceConnectionImpl) this.subject;
                c_2 connectedManager = (c_2) connection.target;
                // The converter turns the raw IBinder into the service interface. This happens
                // before the queue is drained, so queued requests find k non-null.
                connectedManager.k = (IInterface) ((InterfaceConverter) connectedManager.h).convert((IBinder) this.argument);
                Log.i("ServiceConnMgrImpl", "notifyOnConnected");
                // Logs once per registered client; no client method is called.
                for (CcpaAgreementState ccpaClient : (CopyOnWriteArrayList<CcpaAgreementState>) (CopyOnWriteArrayList) connectedManager.f) {
                    Log.i("HsdpClientImpl", "HSDP bound service connected");
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "linkToDeath");
                }
                // A failed linkToDeath is only logged, so the queued requests still run.
                try {
                    IInterface iInterface = (IInterface) connectedManager.k;
                    iInterface.asBinder().linkToDeath((ServiceDeathRecipient) connectedManager.i, 0);
                } catch (RemoteException e2) {
                    Log.e("ServiceConnMgrImpl", "linkToDeath failed", e2);
                }
                c_2 boundManager = (c_2) connection.target;
                // Clearing the flag before draining means a request made from inside a queued task
                // runs directly instead of being queued again.
                boundManager.a = false;
                ArrayList arrayList5 = (ArrayList) boundManager.e;
                synchronized (arrayList5) {
                    // Tasks run while the queue lock is held, and the list is cleared afterwards,
                    // so each queued request runs once.
                    for (Runnable task : (ArrayList<Runnable>) boundManager.e) {
                        task.run();
                    }
                    ((ArrayList) boundManager.e).clear();
                }
                return;
            default:
                CcpaAgreementState ccpaClient2 = (CcpaAgreementState) this.subject;
                Bundle bundle = (Bundle) this.argument;
                try {
                    // When no service is bound, the bundle is not sent and nothing is logged.
                    HsdpService service = (HsdpService) (IInterface) ccpaClient2.connection.k;
                    if (service != null) {
                        HsdpListenerStub listenerStub = ccpaClient2.serviceListener;
                        zza proxy = (ServiceProxy) service;
                        Parcel parcel = proxy.zza();
                        zzc.zzc(parcel, bundle);
                        zzc.zzd(parcel, listenerStub);
                        // Transaction code 4 carries the bundle followed by the listener stub; the
                        // error log below names this call endSession.
                        proxy.zzb(4, parcel);
                    }
                } catch (DeadObjectException e3) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e3);
                } catch (RemoteException e4) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e4);
                }
                return;
        }
    }
}
