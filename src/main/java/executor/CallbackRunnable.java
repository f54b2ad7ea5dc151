/*
 * Executes one run of a task on behalf of RepeatingTask and forwards the outcome to the
 * ScheduledFutureImpl held in the AdvertisingIdHolder's completer field. RepeatingTask chooses the
 * mode, so this class never picks one itself.
 */
package executor;

import androidx.concurrent.futures.g_2;

import app.core.AdvertisingIdHolder;

public final class CallbackRunnable implements Runnable {

    public final AdvertisingIdHolder callback;
    public final Runnable delegate;
    public final int mode;

    public CallbackRunnable(Runnable runnable, AdvertisingIdHolder completer, int mode) {
        this.mode = mode;
        delegate = runnable;
        callback = completer;
    }

    // Mode 0 reports a failure and rethrows it, mode 1 only reports it,
    // any other mode completes the future with the outcome.
    public final void run() {
        Object completer;
        switch(mode)
        {
            case 0 :
                Runnable delegate = this.delegate;
                try {
                    delegate.run();
                }
                catch(Exception e)
                {
                    ((ScheduledFutureImpl)this.callback.completer).k(e);
                    // After the future has been given the exception, it also propagates out of
                    // run() to the thread executing it.
                    throw e;
                }
                break;
            case 1 :
                delegate = this.delegate;
                try {
                    delegate.run();
                }
                catch(Exception e)
                {
                    ((ScheduledFutureImpl)this.callback.completer).k(e);
                }
                // Mode 1 swallows the exception after passing it on, so run() returns normally.
                break;
            default:
                delegate = this.delegate;
                completer = (ScheduledFutureImpl)this.callback.completer;
                // This cast is an upcast, since ScheduledFutureImpl extends g_2.
                g_2 future = (g_2)completer;
                try {
                    delegate.run();
                    // Reached only when the delegate returns normally; an exception skips this
                    // call and goes to k instead.
                    future.j((Object)null);
                } catch (Exception e) {
                    future.k(e);
                }
        }
    }
}
