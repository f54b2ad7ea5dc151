package io.bidmachine;

/**
 * ResultDispatcher kind 8, split out of that merged callback class: the SDK's install-referrer
 * listener (the only callbacks of ResultDispatcher that take the SDK as their target). Nothing in
 * the tree hands it to a referrer client, so none of its callbacks is written.
 */
public final class InstallReferrerListener {

    public final BidMachineSdk sdk;

    public InstallReferrerListener(BidMachineSdk sdk) {
        this.sdk = sdk;
    }
}
