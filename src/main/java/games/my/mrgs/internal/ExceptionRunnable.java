/*
 * When run, passes the stored exception unchanged to the owning VendorIdFetcher's callback through
 * onFailure.
 */
package games.my.mrgs.internal;

public final class ExceptionRunnable implements Runnable {
  public final VendorIdFetcher owner;
  public final Exception exception;

  public ExceptionRunnable(final VendorIdFetcher owner, final Exception exception) {
    this.owner = owner;
    this.exception = exception;
  }

  @Override
  public final void run() {
    this.owner.callback.onFailure(this.exception);
  }
}
