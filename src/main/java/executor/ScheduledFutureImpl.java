/*
 * Future handed to a FutureScheduler when it is constructed. The scheduler receives a holder that
 * points back at this object, so each run reports into it. Delay, ordering and cancellation are
 * forwarded to the executor's ScheduledFuture kept in delegate.
 */
package executor;

import androidx.concurrent.futures.a_2;
import androidx.concurrent.futures.g_2;

import app.core.AdvertisingIdHolder;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureImpl extends g_2
        implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledFutureImpl(FutureScheduler task) {
        delegate = task.schedule(new AdvertisingIdHolder(this, 25));
    }


    public final int compareTo(Object other) {
        // Ordering follows the delegate's delay, so other must be a Delayed; anything else throws
        // ClassCastException.
        return delegate.compareTo(
                (Delayed) other);
    }

    public final long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }

    // Cancels the underlying scheduled task, interrupting it if this future was cancelled with interruption.
    @Override
    public final void b() {
        delegate.cancel(
                this.c instanceof a_2 && ((a_2)this.c).a);
    }
}
