/*
 * Single-method contract, implemented by ScheduleTask: given the completer holder, start the
 * scheduling and return the executor's ScheduledFuture.
 */
package executor;

import app.core.AdvertisingIdHolder;

import java.util.concurrent.ScheduledFuture;

public interface FutureScheduler {

    ScheduledFuture schedule(AdvertisingIdHolder completer);
}
