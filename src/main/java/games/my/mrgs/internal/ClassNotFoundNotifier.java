/*
 * Reports a missing-class error to the fetcher's callback when run. The error is rewrapped as a
 * ClassNotFoundException that keeps its message and cause.
 */
package games.my.mrgs.internal;

public final class ClassNotFoundNotifier implements Runnable {
    public final AdvertisingIdFetcher fetcher;
    public final NoClassDefFoundError error;

    public ClassNotFoundNotifier(AdvertisingIdFetcher fetcher, NoClassDefFoundError error) {
        this.fetcher = fetcher;
        this.error = error;
    }

    @Override
    public void run() {
        fetcher.callback.onFailure(new ClassNotFoundException(error.getMessage(), error.getCause()));
    }
}
