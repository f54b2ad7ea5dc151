/*
 * Completion handler for a compliance request, shaped as a Kotlin Function2 that receives a result
 * and an exception. When no result arrives, it falls back to the latest compliance cached in the
 * manager's repository. It then hands whatever it has, possibly null, to the consumer on every
 * call.
 */
package games.my.mrgs.gdpr.internal;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.utils.optional.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComplianceFunction implements Function2<ComplianceInfo, Exception, Unit> {

    private static final String LOG_TAG = "MRGSGDPR";

    @NonNull
    public final DefaultGdprModule manager;
    @NonNull
    public final Context context;
    @NonNull
    public final Consumer<ComplianceInfo> callback;

    public ComplianceFunction(@NonNull DefaultGdprModule manager,
                              @NonNull Context context,
                              @NonNull Consumer<ComplianceInfo> callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(ComplianceInfo result, Exception e) {
        // An exception is only logged and does not stop processing. A non-null result that arrives
        // together with an error is still passed on unchanged.
        if (e != null) {
            Log.d(LOG_TAG, "Couldn't get compliance info cause: " + e.getMessage(), e);
        }
        if (result == null) {
            Log.w(LOG_TAG, "Couldn't get compliance info from the internet. Looking for cache.");
            // The cache is consulted only when the network result is null. A null return here
            // means nothing has been stored.
            result = manager.repository.getLatestCompliance(context);
            if (result == null) {
                Log.w(LOG_TAG, "Couldn't get compliance info from the cache.");
            }
        }
        Log.d(LOG_TAG, "#checkCompliance result: " + result);
        // The consumer receives null when both the network and the cache give nothing, and
        // ShouldShowCallback treats that as an unknown region.
        callback.accept(result);
        // Unit.INSTANCE is returned only to satisfy the Kotlin Function2 return type.
        return Unit.INSTANCE;
    }
}
