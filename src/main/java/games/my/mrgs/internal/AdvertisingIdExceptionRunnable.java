/*
 * Holds an exception from a failed Advertising ID fetch and passes it to the fetcher's callback
 * when run, so the failure can be delivered on whichever thread executes it.
 */
package games.my.mrgs.internal;

/**
 * <p>Runnable for propagating callback about fetch Advertising ID failure</p>
 */
public final class AdvertisingIdExceptionRunnable implements Runnable {

    public final AdvertisingIdFetcher2 holder;
    public final Exception exception;

    public AdvertisingIdExceptionRunnable(AdvertisingIdFetcher2 holder,
                                          Exception exception) {
        this.holder = holder;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The exception is forwarded unchanged, unlike the error variant, which rewraps it first.
        holder.callback.onFailure(exception);
    }
}
