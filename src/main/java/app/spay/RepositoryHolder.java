/*
 * Wraps one SmsOtpFragment, fixed at construction, as a HolderContract implementation.
 */
package app.spay;

public final class RepositoryHolder implements HolderContract {
    public final SmsOtpFragment repository;

    public RepositoryHolder(SmsOtpFragment repository) {
        this.repository = repository;
    }
}
