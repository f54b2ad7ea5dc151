/*
 * Runnable whose mode, fixed at construction, chooses one action on the owning service: mode 0
 * toggles tracking, and any other value cancels the store's start job if there is one.
 */
package games.my.mrgs.internal;

import games.my.mrgs.internal.store.StoreManager;

import kotlinx.coroutines.Job;

public final class ReleaseTask implements Runnable {
    public final MRGServiceImpl owner;
    public final int mode;
    
    public ReleaseTask(MRGServiceImpl owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.toggleTracking();
                break;
            default:
                StoreManager store = owner.store;
                Job startJob = store.startJob;
                if (startJob != null) {
                    startJob.cancel(null);
                }
                // The field is cleared even when it was already null, so the store keeps no
                // reference to a cancelled job.
                store.startJob = null;
                break;
        }
    }
}
