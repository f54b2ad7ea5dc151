/*
 * Declares the API for probing a list of hosts and reporting which responded, with response time
 * and HTTP status, and which failed with an error. getInstance lazily creates one HostChecker.
 * Callers either pass a HostCheckConfig built through newBuilder or use the overload without one,
 * and receive a HostCheckResult through the callback.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.internal.hostchecker.HostCheckConfigBuilder;
import games.my.mrgs.internal.hostchecker.HostChecker;
import games.my.mrgs.utils.optional.Consumer;

import java.util.List;

public abstract class MRGSHostChecker {

    /**
     * Error codes for unreachable hosts; all are negative, so none equals an HTTP status code.
     */
    public static final int ERROR_INVALID_HOST = -1;
    public static final int ERROR_UNKNOWN_HOST = -2;
    public static final int ERROR_TIMEOUT = -3;
    public static final int ERROR_CONNECTION_REFUSED = -4;
    public static final int ERROR_SSL = -5;
    public static final int ERROR_NETWORK = -6;
    public static final int ERROR_UNKNOWN = -7;

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built checker
     * to other threads; an object assigned here first is returned instead.
     */
    public static volatile HostChecker impl;

    @NonNull
    public static MRGSHostChecker getInstance() {
        if (impl == null) {
            synchronized (MRGSHostChecker.class) {
                if (impl == null) {
                    impl = new HostChecker();
                }
            }
        }
        return impl;
    }

    public interface HostInfo {
        @NonNull
        String getHost();

        long getResponseTimeMs();

        int getHttpStatusCode();
    }

    public interface UnreachableHostInfo {
        @NonNull
        String getHost();

        @NonNull
        MRGSError getError();
    }

    public interface HostCheckResult {
        /**
         * May be null, unlike the two host lists.
         */
        @Nullable
        HostInfo getBestHost();

        @NonNull
        List<MRGSHostChecker.HostInfo> getHosts();

        @NonNull
        List<MRGSHostChecker.UnreachableHostInfo> getUnreachableHosts();
    }

    public static abstract class HostCheckConfig {
        /**
         * Both timeouts start at 10000 ms (10 s). Retry count and delay are not set here, so they
         * keep the builder's own values unless their setters are called.
         */
        @NonNull
        public static Builder newBuilder() {
            final HostCheckConfigBuilder builder = new HostCheckConfigBuilder();
            builder.connectTimeoutMs = 10000L;
            builder.readTimeoutMs = 10000L;
            return builder;
        }

        public abstract long getConnectTimeoutMs();

        public abstract long getReadTimeoutMs();

        public abstract long getRetryDelayMs();

        public abstract int getRetryCount();

        public static abstract class Builder {
            @NonNull
            public abstract HostCheckConfig.Builder setConnectTimeoutMs(long connectTimeoutMs);

            @NonNull
            public abstract HostCheckConfig.Builder setReadTimeoutMs(long readTimeoutMs);

            @NonNull
            public abstract HostCheckConfig.Builder setRetryCount(int retryCount);

            @NonNull
            public abstract HostCheckConfig.Builder setRetryDelayMs(long retryDelayMs);

            @NonNull
            public abstract HostCheckConfig build();
        }
    }

    public abstract void check(@NonNull List<String> hosts, @NonNull Consumer<HostCheckResult> callback);

    public abstract void check(@NonNull List<String> hosts, @NonNull HostCheckConfig hostCheckConfig, @NonNull Consumer<HostCheckResult> callback);

}
