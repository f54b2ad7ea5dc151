/*
 * Defers one static call on a stored j_2 object, chosen by an integer code given at construction.
 */
package task;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j_2;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final j_2 creator;

    /**
     * Codes 0 to 2 select fixed calls; any other value, negatives included, reaches the default
     * branch.
     */
    public DispatchRunnable(j_2 creator, int type) {
        this.type = type;
        this.creator = creator;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The type selects which action runs for the creator.
        switch (this.type) {
            case 0:
                AnalyticsClient.a(this.creator);
                return;
            case 1:
                j_2.c(this.creator);
                return;
            case 2:
                j_2.a(this.creator);
                return;
            default:
                j_2.b(this.creator);
                return;
        }
    }
}
