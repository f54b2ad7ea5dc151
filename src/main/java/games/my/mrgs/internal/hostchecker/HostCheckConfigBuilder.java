/*
 * Collects host-check settings through validating setters and turns them into a
 * HostCheckConfigImpl. Each setter stores a valid value and returns the builder for chaining. An
 * invalid value goes to Preconditions.throwIllegalArgument and leaves the field unchanged. build
 * itself checks nothing, so a field whose setter was never called reaches the config as Java's
 * default 0.
 */
package games.my.mrgs.internal.hostchecker;

import checks.Preconditions;

import games.my.mrgs.MRGSHostChecker;

public final class HostCheckConfigBuilder extends MRGSHostChecker.HostCheckConfig.Builder {
    public int retryCount;
    public long retryDelayMs;
    public long connectTimeoutMs;
    public long readTimeoutMs;

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig.Builder
    public final MRGSHostChecker.HostCheckConfig build() {
        // The argument order differs from the field order here: the delay comes before the count
        // in HostCheckConfigImpl's constructor.
        return new HostCheckConfigImpl(this.retryDelayMs, this.retryCount, this.connectTimeoutMs, this.readTimeoutMs);
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig.Builder
    public final MRGSHostChecker.HostCheckConfig.Builder setConnectTimeoutMs(long connectTimeoutMs) {
        // Accepts 1 through 2147483647 inclusive, so 2147483647 passes while 0 and 2147483648 are
        // rejected.
        if (connectTimeoutMs >= 1 && connectTimeoutMs < 2147483648L) {
            this.connectTimeoutMs = connectTimeoutMs;
            return this;
        }
        Preconditions.throwIllegalArgument("connectTimeoutMs must be between 1 and 2147483647");
        // This line runs only if throwIllegalArgument returns instead of throwing, and then the
        // caller gets null rather than the builder.
        return null;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig.Builder
    public final MRGSHostChecker.HostCheckConfig.Builder setReadTimeoutMs(long readTimeoutMs) {
        // The same range as the connect timeout: 1 through 2147483647.
        if (readTimeoutMs >= 1 && readTimeoutMs < 2147483648L) {
            this.readTimeoutMs = readTimeoutMs;
            return this;
        }
        Preconditions.throwIllegalArgument("readTimeoutMs must be between 1 and 2147483647");
        return null;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig.Builder
    public final MRGSHostChecker.HostCheckConfig.Builder setRetryCount(int retryCount) {
        // Zero is accepted here, unlike for the timeouts.
        if (retryCount >= 0) {
            this.retryCount = retryCount;
            return this;
        }
        Preconditions.throwIllegalArgument("retryCount must not be negative");
        return null;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig.Builder
    public final MRGSHostChecker.HostCheckConfig.Builder setRetryDelayMs(long retryDelayMs) {
        // Zero is accepted here, so a delay of 0 is valid.
        if (retryDelayMs >= 0) {
            this.retryDelayMs = retryDelayMs;
            return this;
        }
        Preconditions.throwIllegalArgument("retryDelayMs must not be negative");
        return null;
    }
}
