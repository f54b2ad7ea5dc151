/*
 * ServiceApi implementation on zza, built from the given IBinder and interface descriptor string.
 */
package play.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_hsdp.zza;

public final class ServiceProxy extends zza implements ServiceApi {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
