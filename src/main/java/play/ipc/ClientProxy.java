/*
 * ClientApi implementation on zza, built from an IBinder and an interface descriptor string.
 */
package play.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_hsdp.zza;

public final class ClientProxy extends zza implements ClientApi {
    public ClientProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
