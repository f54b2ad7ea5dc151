/*
 * Passes the exception caught while fetching the advertising id to the fetcher's callback,
 * unchanged, when run.
 */
package games.my.mrgs.internal;

public final class FailureNotifier implements Runnable {

    public final AdvertisingIdFetcher fetcher;
    public final Exception error;

    public FailureNotifier(AdvertisingIdFetcher fetcher, Exception error) {
        this.fetcher = fetcher;
        this.error = error;
    }

    @Override
    public void run() {

        fetcher.callback.onFailure(error);
    }
}
