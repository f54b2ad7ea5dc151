/*
 * Keeps a Context and, while constructing, passes the shared coroutine scope and a new
 * LockedContextCallJob for that context to kotlinx.coroutines.b0_2.B.
 */
package app.spay;

import android.content.Context;

public final class AppInitializer {
    public final Context context;

    public AppInitializer(Context context) {
        this.context = context;
        SdkEnvironment environment = SdkEnvironment.instance;
        ni.d_2 scope = CoroutineScopes.scope;
        kotlinx.coroutines.b0_2.B(scope, null, null, new LockedContextCallJob(context, null), 3);
    }
}
