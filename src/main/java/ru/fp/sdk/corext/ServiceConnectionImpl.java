/*
 * One ServiceConnection class serves five kinds of owner, and kind decides how target is cast and
 * how connect and disconnect events are handled. Kind 0 takes the MobileSdkService out of a
 * ServiceBinder, logs through Logger3 and passes the service into the SdkWorker's state flow.
 * Kinds 1 and 3 log and post a task to their manager's handler, while kind 2 logs through
 * android.util.Log and hands a task to the target's h method. Any other kind wraps the binder as
 * an IFpWorkerService and reports its status to a waiting callback, and on disconnect each kind
 * reports or clears its connection in the matching way.
 */
package ru.fp.sdk.corext;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import bindservice.BoundServiceManager;
import bindservice.ManagerRunnable;
import bytes.ByteLists;
import connmgr.ConnectedTask;
import fpworker.FpWorkerCallback;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import kotlinx.coroutines.flow.u0_2;

import app.spay.SdkWorker;

import remoteservice.BinderRunnable;
import remoteservice.ConnectionRunnable;
import remoteservice.RemoteServiceManager;

import ru.fp.sdk.corext.manifest.MobileSdkService;

import app.core.ActionTask;

import zone.bi.mobile.fingerprint.impl.cs.FpWorkerServiceProxy;
import zone.bi.mobile.fingerprint.impl.cs.FpWorkerServiceStub;
import zone.bi.mobile.fingerprint.impl.cs.IFpWorkerService;

public final class ServiceConnectionImpl implements ServiceConnection {
    /**
     * Selects the branch in both callbacks; it must match the real type of target, or the casts
     * throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ServiceConnectionImpl(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Stays null in the default branch when the binder is null, which then clears the stored
        // service.
        IFpWorkerService workerService = null;
        switch (this.kind) {
            case 0:
                // A binder that is not a ServiceBinder is ignored, so nothing is logged or
                // published.
                if (iBinder instanceof ServiceBinder) {
                    SdkWorker sdkWorker = (SdkWorker) this.target;
                    MobileSdkService mobileSdkService = ((ServiceBinder) iBinder).service;
                    u0_2 logSink = Logger3.logSink;
                    byte[] firstData = {77, 80, -100, 100, -105, 111, 78, -20, -124, -21, 98, -75, -43, 104, 101, 105,
                            95, -114, -87, 108, 33, -50, 76, -123, 101, -117, 105, -13, 35, 83, 0, -35, -90, 100, -90,
                            -52, 107, -16, 88, -82};
                    // Nine step values are used up one per pass; after that, only the index
                    // returned by addAndStep moves the loop, which stops once the index reaches
                    // 40, the length of firstData.
                    List firstSteps = kotlin.collections.b0_2.listOf(new Integer[]{4, 4, 4, 3, 4, 4, 3, 2, 3});
                    ArrayList firstBytes = new ArrayList<>();
                    int firstIndex = 0;
                    int firstStep = 0;
                    // Takes one byte, then skips ahead by the next step while steps remain
                    while (firstIndex < 40) {
                        firstIndex = ByteLists.addAndStep(firstData[firstIndex], firstBytes, firstIndex, 1);
                        if (firstStep < firstSteps.size()) {
                            firstIndex += ((Number) firstSteps.get(firstStep)).intValue();
                            firstStep++;
                        }
                    }
                    // The collected bytes are read as UTF-8 to form the first argument to
                    // Logger3.read.
                    String firstText = new String(CollectionsKt.toByteArray(firstBytes), Charsets.UTF_8);
                    byte[] secondData = {83, 70, -89, -5, 116, -6, 114, 67, 97, -5, -18, 78, 68, 114, -127, 27, 41, 79,
                            116, -10, -86, 18, 105, 122, -27, 4, 110, 102, -68, 103, -105, 39, 74, -31, 32, -116, 123,
                            103, 77, 51, 94, 111, -48, 120, -25, 98, 8, 71, -61, 105, 80, -8, 106, 30, 108, -74, -44,
                            -20, 101, 12, 24, -74, -111, 83, -17, -5, 100, -41, 3, 55, -117, 107, -96, 98, 32, -45, 74,
                            -18, 115, -48, 105, -1, 93, 101, 19, 72, 42, 32, 114, -27, -92, 118, -79, 6, 105, -120, 106,
                            -103, -87, 99, 84, 32, -69, 29, 101, 127, -36, 46, -90, 35, 72, -63, 46, 15, 82, 46, -47,
                            -107};
                    // The same walk is done over the 118-byte secondData, using its own step list
                    // of 29 values.
                    List secondSteps = kotlin.collections.b0_2.listOf(new Integer[]{3, 3, 4, 4, 3, 3, 2, 4, 3, 2, 3,
                            3, 4, 3, 4, 2, 4, 2, 3, 4, 4, 2, 2, 4, 4, 2, 4, 2, 2});
                    ArrayList secondBytes = new ArrayList<>();
                    int secondIndex = 0;
                    int secondStep = 0;
                    while (secondIndex < 118) {
                        secondIndex = ByteLists.addAndStep(secondData[secondIndex], secondBytes, secondIndex, 1);
                        if (secondStep < secondSteps.size()) {
                            secondIndex += ((Number) secondSteps.get(secondStep)).intValue();
                            secondStep++;
                        }
                    }
                    // The log call runs before the service is stored, so it happens even if
                    // storing the state fails.
                    Logger3.read(firstText, new String(CollectionsKt.toByteArray(secondBytes), Charsets.UTF_8), false);
                    // state is cast from SdkWorker's field to a state flow, and the service goes
                    // into it through k with a null first argument.
                    u0_2 state = (u0_2) sdkWorker.state;
                    state.k(null, mobileSdkService);
                }
                return;
            case 1: {
                BoundServiceManager manager = (BoundServiceManager) this.target;
                manager.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The binder is wrapped in a task and posted, so the manager handles the
                // connection on its handler's thread rather than inside this callback.
                com.google.android.play.core.assetpacks.i connectedTask =
                        new com.google.android.play.core.assetpacks.i(this, iBinder);
                manager.getHandler().post(connectedTask);
                return;
            }
            case 2:
                // Level 4 is Log.INFO, so the message is built only when info logging is enabled
                // for this tag.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceConnected: ".concat(String.valueOf(componentName)));
                }
                ((com.fasterxml.jackson.core.io.c_2) this.target).h(new ConnectedTask(2, this, iBinder));
                return;
            case 3: {
                RemoteServiceManager manager = (RemoteServiceManager) this.target;
                manager.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // Follows the same pattern as kind 1, with BinderRunnable doing the work on the
                // RemoteServiceManager's handler.
                BinderRunnable binderRunnable = new BinderRunnable(this, iBinder);
                manager.getHandler().post(binderRunnable);
                return;
            }
            default: {
                androidx.compose.foundation.lazy.j_2 connection = (androidx.compose.foundation.lazy.j_2) this.target;
                // Reading the field initializes the stub class
                int stubCode = FpWorkerServiceStub.TRANSACTION_CODE;
                if (iBinder != null) {
                    // A binder in the same process returns its local IFpWorkerService directly;
                    // otherwise calls go through an FpWorkerServiceProxy around the binder.
                    IInterface localInterface =
                            iBinder.queryLocalInterface("zone.bi.mobile.fingerprint.impl.cs.IFpWorkerService");
                    if (localInterface != null && localInterface instanceof IFpWorkerService) {
                        workerService = (IFpWorkerService) localInterface;
                    } else {
                        workerService = new FpWorkerServiceProxy(iBinder);
                    }
                }
                // The service and connected flag are set before the callback runs, so the callback
                // sees the connection as up.
                connection.d = workerService;
                connection.a = true;
                // The status is reported only when a callback is waiting and a service was
                // obtained; a null binder leaves the callback unsignalled.
                if (connection.c != null && workerService != null) {
                    int status = -1;
                    try {
                        status = workerService.getStatus();
                    } catch (RemoteException e) {
                        // status stays -1 when the remote call fails
                    }
                    ((FpWorkerCallback) connection.c).unbindAndSignal(status);
                }
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            // When the SDK service is lost, the worker unbinds from it.
            case 0:
                ((SdkWorker) this.target).unbindSdkService();
                return;
            case 1: {
                BoundServiceManager manager = (BoundServiceManager) this.target;
                manager.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // ManagerRunnable with code 1 is posted, so the disconnect is handled on the
                // manager's handler after any connect task posted earlier.
                ManagerRunnable managerRunnable = new ManagerRunnable(this, 1);
                manager.getHandler().post(managerRunnable);
                return;
            }
            case 2:
                // Uses the same info-level guard as on connect; the target then receives an
                // ActionTask with code 5.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceDisconnected: ".concat(String.valueOf(componentName)));
                }
                ((com.fasterxml.jackson.core.io.c_2) this.target).h(new ActionTask(this, 5));
                return;
            case 3: {
                RemoteServiceManager manager = (RemoteServiceManager) this.target;
                manager.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // ConnectionRunnable with code 0 carries the disconnect to the remote manager's
                // handler.
                ConnectionRunnable connectionRunnable = new ConnectionRunnable(this, 0);
                manager.getHandler().post(connectionRunnable);
                return;
            }
            default: {
                androidx.compose.foundation.lazy.j_2 connection = (androidx.compose.foundation.lazy.j_2) this.target;
                // Clearing both fields makes later readers of connection treat it as unbound until
                // the next connect.
                connection.a = false;
                connection.d = null;
                return;
            }
        }
    }
}
