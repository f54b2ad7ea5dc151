/*
 * Receives binder callbacks from the HSDP service and turns them into actions in this app. One
 * constructor makes a session-state listener tied to a CcpaAgreementState; the other makes a
 * prewarm listener that forwards results to a PrewarmListener. The type field picks which branch
 * of zza handles an incoming transaction. Transaction code 1 carries a status bundle: prewarm
 * statuses become onCompleted or onError calls, and session statuses become
 * CcpaAgreementState.updateState calls keyed by target package, some with a follow-up task.
 * Transaction code 2 schedules a ConnectionTask on the client's connection in both modes.
 */
package app.util2;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public final class HsdpListenerStub extends zzb {
    // 0: prewarm listener, 1: session state listener
    public final int type;
    /**
     * The callback target, cast in zza according to type: the CcpaAgreementState itself for type
     * 1, the PrewarmListener for type 0. PendingRemovalTask also casts it to CcpaAgreementState.
     */
    public final Object listener;
    /**
     * Used in both modes by transaction code 2, which reaches its connection field.
     */
    public final CcpaAgreementState client;

    public HsdpListenerStub(CcpaAgreementState ccpaClient) {
        // Interface descriptor for the session-state listener; the prewarm constructor passes a
        // different one.
        super("com.google.android.play.core.hsdp.protocol.IHsdpServiceListener");
        this.type = 1;
        this.client = ccpaClient;
        this.listener = ccpaClient;
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (type) {
            case 0:
                if (code != 1) {
                    if (code != 2) {
                        return false;
                    } else {
                        // The bundle is read but its contents are not used; only the
                        // ConnectionTask is scheduled.
                        Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
                        zzc.zzb(data);
                        client.connection.h(new ConnectionTask(client.connection, 0));
                    }
                } else {
                    Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
                    zzc.zzb(data);
                    PrewarmListener prewarmListener = (PrewarmListener) this.listener;
                    // A missing status key defaults to 1, which takes the error path below. For
                    // example, an empty bundle yields onError with errorCode 1 and an empty
                    // errorMessage.
                    int statusCode = bundle.getInt("hsdpPrewarmStatusCode", 1);
                    if (!bundle.containsKey("hsdpPrewarmStatusCode")) {
                        Log.w("HsdpClientImpl", "HsdpServicePrewarmListener.onStateChange: cannot find status code");
                    }
                    if (Log.isLoggable("HsdpClientImpl", 3)) {
                        Log.d("HsdpClientImpl", "HsdpServicePrewarmListener.onStateChange: " + statusCode);
                    }
                    String errorMessage = bundle.getString("errorMessage", "");
                    // Status 2 produces no callback, 6 calls onCompleted with an empty bundle, and
                    // every other value is reported through onError.
                    if (statusCode != 2) {
                        if (statusCode == 6) {
                            prewarmListener.onCompleted(new Bundle());
                        } else {
                            Bundle error = new Bundle();
                            error.putInt("errorCode", statusCode);
                            error.putString("errorMessage", errorMessage);
                            prewarmListener.onError(error);
                        }
                    }
                }
                return true;
            default:
                if (code != 1) {
                    if (code != 2) {
                        return false;
                    } else {
                        Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
                        zzc.zzb(data);
                        client.connection.h(new ConnectionTask(client.connection, 0));
                    }
                } else {
                    Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
                    zzc.zzb(data);
                    CcpaAgreementState ccpaClient = (CcpaAgreementState) this.listener;
                    // A missing key defaults to 1, which is handled as the unknown-status error
                    // below. Its message is "HSDP service unknown status" unless the bundle
                    // supplies one.
                    int statusCode = bundle.getInt("hsdpStatusCode", 1);
                    if (!bundle.containsKey("hsdpStatusCode")) {
                        Log.w("HsdpClientImpl", "HsdpServiceListener.onStateChange: cannot find status code");
                    }
                    String targetPackage = bundle.getString("targetPackage", "");
                    if (Log.isLoggable("HsdpClientImpl", 4)) {
                        Log.i("HsdpClientImpl", "HsdpServiceListener.onStateChange: " + statusCode + " for target package: " + targetPackage);
                    }
                    // Without a target package no state can be keyed, so the status is dropped
                    // after logging; the transaction still returns true.
                    if (targetPackage.isEmpty()) {
                        Log.e("HsdpClientImpl", "HsdpServiceListener.onStateChange: cannot find target package");
                    } else {
                        // Status-to-state mapping: 1, 6 and 8 go to state 4 with an
                        // ErrorReportTask. 3 goes to state 2 and 4 to state 3, with no task. 5
                        // goes to state 4 and 7 to state 5, each with a PendingRemovalTask that
                        // removes the package's session. 2 does nothing, and any other code is
                        // logged and ignored.
                        if (statusCode == 1) {
                            String errorMessage = bundle.getString("errorMessage", "HSDP service unknown status");
                            CcpaAgreementState.updateState(ccpaClient, targetPackage, 4, new ErrorReportTask(this, targetPackage, statusCode, errorMessage, 0));
                        } else if (statusCode == 2) {
                            // nothing to do for this status
                        } else if (statusCode == 3) {
                            CcpaAgreementState.updateState(ccpaClient, targetPackage, 2, (Runnable) null);
                        } else if (statusCode == 4) {
                            CcpaAgreementState.updateState(ccpaClient, targetPackage, 3, (Runnable) null);
                        } else if (statusCode == 5) {
                            CcpaAgreementState.updateState(ccpaClient, targetPackage, 4, new PendingRemovalTask(this, targetPackage, 0));
                        } else if (statusCode == 6) {
                            String errorMessage = bundle.getString("errorMessage", "HSDP service error");
                            CcpaAgreementState.updateState(ccpaClient, targetPackage, 4, new ErrorReportTask(this, targetPackage, statusCode, errorMessage, 0));
                        } else if (statusCode == 7) {
                            CcpaAgreementState.updateState(ccpaClient, targetPackage, 5, new PendingRemovalTask(this, targetPackage, 1));
                        } else if (statusCode != 8) {
                            Log.w("HsdpClientImpl", "Ignoring HSDP service unsupported status code: " + statusCode + " for target package: " + targetPackage);
                        } else {
                            String errorMessage = bundle.getString("errorMessage", "HSDP service cancelled");
                            CcpaAgreementState.updateState(ccpaClient, targetPackage, 4, new ErrorReportTask(this, targetPackage, statusCode, errorMessage, 0));
                        }
                    }
                }
                return true;
        }
    }

    public HsdpListenerStub(CcpaAgreementState ccpaClient, PrewarmListener prewarmListener) {
        super("com.google.android.play.core.hsdp.protocol.IHsdpServicePrewarmListener");
        this.type = 0;
        this.client = ccpaClient;
        this.listener = prewarmListener;
    }
}
