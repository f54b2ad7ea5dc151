/*
 * Immutable holder of the four host-check settings. It is filled by HostCheckConfigBuilder.build
 * and read back through the HostCheckConfig getters. No validation happens here: values arrive
 * already checked by the builder's setters, or as its zero defaults.
 */
package games.my.mrgs.internal.hostchecker;

import games.my.mrgs.MRGSHostChecker;

public final class HostCheckConfigImpl extends MRGSHostChecker.HostCheckConfig {
    public final int retryCount;
    public final long retryDelayMs;
    public final long connectTimeoutMs;
    public final long readTimeoutMs;

    /**
     * The delay comes first and the count second, matching the call in
     * HostCheckConfigBuilder.build.
     */
    public HostCheckConfigImpl(long retryDelayMs, int retryCount, long connectTimeoutMs, long readTimeoutMs) {
        this.retryCount = retryCount;
        this.retryDelayMs = retryDelayMs;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig
    public final long getConnectTimeoutMs() {
        return this.connectTimeoutMs;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig
    public final long getReadTimeoutMs() {
        return this.readTimeoutMs;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig
    public final int getRetryCount() {
        return this.retryCount;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckConfig
    public final long getRetryDelayMs() {
        return this.retryDelayMs;
    }
}
