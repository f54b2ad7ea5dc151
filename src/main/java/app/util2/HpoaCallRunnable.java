/*
 * Runs one remote call on the HpoaService held by an HpoaClientImpl, picked by the action code
 * fixed at construction. Each run reads client.service.k and casts it to HpoaService and then
 * ClientProxy. It takes a parcel from proxy.zza, passes the parcel and the extras to zzc.zzc, and
 * sends it with proxy.zzb under a transaction number. A null service skips the call without
 * notice. A RemoteException is logged under the HpoaClientImpl tag and not rethrown, so the thread
 * running this task carries on.
 */
package app.util2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

import play.ipc.ClientProxy;
import play.ipc.HpoaService;

public final class HpoaCallRunnable implements Runnable {
    public final int action;
    public final HpoaClientImpl client;
    public final Bundle extras;

    public HpoaCallRunnable(HpoaClientImpl hpoaClientImpl, Bundle bundle, int i) {
        this.action = i;
        this.client = hpoaClientImpl;
        this.extras = bundle;
    }

    // action 0 calls show (transaction 2), any other value calls endSession (transaction 3)
    @Override // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0:
                {
                    HpoaClientImpl client = this.client;
                    Bundle extras = this.extras;
                    try {
                        // Read on each run rather than in the constructor, so a service value set
                        // after this runnable was created is still picked up.
                        HpoaService hpoaService = (HpoaService) client.service.k;
                        if (hpoaService != null) {
                            zza proxy = (ClientProxy) hpoaService;
                            Parcel parcel = proxy.zza();
                            zzc.zzc(parcel, extras);
                            proxy.zzb(2, parcel);
                        }
                    } catch (RemoteException e) {
                        // Failures are only logged; the call is not retried and the extras are
                        // dropped.
                        Log.e("HpoaClientImpl", "Failed to call hpoaService.show", e);
                    }
                    return;
                }
            default:
                {
                    HpoaClientImpl client = this.client;
                    Bundle extras = this.extras;
                    try {
                        HpoaService hpoaService = (HpoaService) client.service.k;
                        if (hpoaService != null) {
                            zza proxy = (ClientProxy) hpoaService;
                            Parcel parcel = proxy.zza();
                            zzc.zzc(parcel, extras);
                            // Same sequence as the show branch, differing only in the transaction
                            // number and the log message.
                            proxy.zzb(3, parcel);
                        }
                    } catch (RemoteException e) {
                        Log.e("HpoaClientImpl", "Failed to call hpoaService.endSession", e);
                    }
                    return;
                }
        }
    }
}
