/*
 * When run, delivers the vendor ID captured at construction, null included, to the owning
 * VendorIdFetcher's callback through onSuccess.
 */
package games.my.mrgs.internal;

public final class SuccessRunnable implements Runnable {
  public final VendorIdFetcher owner;
  public final String vendorId;

  public SuccessRunnable(final VendorIdFetcher owner, final String vendorId) {
    this.owner = owner;
    this.vendorId = vendorId;
  }

  @Override
  public final void run() {
    this.owner.callback.onSuccess(this.vendorId);
  }
}
