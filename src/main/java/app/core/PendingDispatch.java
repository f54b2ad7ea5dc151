package app.core;

import java.util.List;

/**
 * ServiceDiscovery's hand-over on the UI thread (the shrinker's d0_2 kind 20): every waiting
 * IdentifierCallable gets the id most services answered (null when none did) and stops waiting.
 */
public final class PendingDispatch implements Runnable {
    public final List snapshot;
    public final ServiceDiscovery discovery;

    public PendingDispatch(List snapshot, ServiceDiscovery discovery) {
        this.snapshot = snapshot;
        this.discovery = discovery;
    }

    @Override
    public void run() {
        for (Object entry : snapshot) {
            IdentifierCallable task = ((TaskHolder) entry).task;
            task.result = (String) discovery.selectedPackage;
            task.done.set(true);
        }
    }
}
