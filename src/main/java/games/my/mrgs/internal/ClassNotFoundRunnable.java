/*
 * When run, reports a stored NoClassDefFoundError to the owning VendorIdFetcher's callback as
 * onFailure, wrapped in a ClassNotFoundException with the same message and cause.
 */
package games.my.mrgs.internal;

public final class ClassNotFoundRunnable implements Runnable {
  public final VendorIdFetcher owner;
  public final NoClassDefFoundError error;

  public ClassNotFoundRunnable(final VendorIdFetcher owner, final NoClassDefFoundError error) {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public final void run() {
    this.owner.callback.onFailure(new ClassNotFoundException(this.error.getMessage(), this.error.getCause()));
  }
}
