/*
 * Abstract ClientApi implementation extending zzb, built with a null argument; DEFAULT_FLAGS is 0.
 */
package play.ipc;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class ClientBase extends zzb implements ClientApi {
    protected ClientBase() {
        super(null);
    }

    public static final int DEFAULT_FLAGS = 0;
}
