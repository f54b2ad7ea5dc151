/*
 * Runs one of two collection jobs as a Task2. Kind 0 has InstallInfoProvider collect info for the
 * given context. Any other kind asks Google Play services for the app-set id and passes the
 * success result to a ResultDispatcher for the TrackingState.
 */
package io.bidmachine;

import android.content.Context;

import com.google.android.gms.appset.AppSet;

import io.bidmachine.internal.Task2;

public final class InstallTask implements Task2 {

    public final int kind;
    public final Object target;
    public final Context context;

    /**
     * The target must match the kind: an InstallInfoProvider for 0 and a TrackingState otherwise.
     * A mismatch makes the cast in execute throw ClassCastException.
     */
    public InstallTask(int i, Context context, Object obj) {
        this.kind = i;
        this.target = obj;
        this.context = context;
    }

    @Override // io.bidmachine.internal.Task2
    public final void execute() {
        switch (this.kind) {
            case 0:
                InstallInfoProvider.collectInfo((InstallInfoProvider) this.target, this.context);
                return;
            default:
                TrackingState trackingState = (TrackingState) this.target;
                Context context = this.context;
                // This call is asynchronous, so execute returns before the id arrives. Only the
                // success result is handled.
                AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(new ResultDispatcher(trackingState, 7));
                return;
        }
    }
}
