/*
 * Runnable that passes the stored advertising ID to the fetcher's callback; that field is read
 * when run executes, not at construction.
 */
package games.my.mrgs.internal;

public final class CallbackNotifyTask implements Runnable {
    public final AdvertisingIdFetcher2 holder;
    public final String advertisingId;

    public CallbackNotifyTask(AdvertisingIdFetcher2 holder, String advertisingId) {
        this.holder = holder;
        this.advertisingId = advertisingId;
    }

    @Override
    public final void run() {
        holder.callback.onSuccess(advertisingId);
    }
}
