/*
 * Delivers an Advertising ID fetch failure caused by a NoClassDefFoundError to the fetcher's
 * callback, packaged as a Runnable so another thread can run it.
 */
package games.my.mrgs.internal;

/**
 * <p>Runnable for propagating callback about fetch Advertising ID failure</p>
 */
public final class AdvertisingIdErrorRunnable implements Runnable {

    public final AdvertisingIdFetcher2 holder;
    public final NoClassDefFoundError error;

    public AdvertisingIdErrorRunnable(AdvertisingIdFetcher2 holder,
                                      NoClassDefFoundError error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public final void run() {
        // The linkage Error is rewrapped as a ClassNotFoundException that keeps its message and
        // cause, so the callback receives an exception rather than an Error.
        holder.callback.onFailure(new ClassNotFoundException(error.getMessage(), error.getCause()));
    }
}
