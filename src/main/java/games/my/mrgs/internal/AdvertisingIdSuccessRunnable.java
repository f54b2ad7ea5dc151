/*
 * Delivers the fetched id to the fetcher's callback. It reads device.deviceId when run, after the
 * fetcher has stored it.
 */
package games.my.mrgs.internal;

public final class AdvertisingIdSuccessRunnable implements Runnable {
    public final AdvertisingIdFetcher fetcher;

    public AdvertisingIdSuccessRunnable(AdvertisingIdFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        fetcher.callback.onSuccess(fetcher.device.deviceId);
    }
}
