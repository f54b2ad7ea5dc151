/*
 * Value object for one reachable host: its host string, response time in milliseconds and HTTP
 * status code. These are exposed through the HostInfo getters and printed by toString.
 */
package games.my.mrgs.internal.hostchecker;

import games.my.mrgs.MRGSHostChecker;

public final class HostInfoImpl implements MRGSHostChecker.HostInfo {
    public final String host;
    public final long responseTimeMs;
    public final int httpStatusCode;

    public HostInfoImpl(String host, long responseTimeMs, int httpStatusCode) {
        this.host = host;
        this.responseTimeMs = responseTimeMs;
        this.httpStatusCode = httpStatusCode;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostInfo
    public final String getHost() {
        return this.host;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostInfo
    public final int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostInfo
    public final long getResponseTimeMs() {
        return this.responseTimeMs;
    }

    @Override
    public final String toString() {
        // For example, host h1 with 120 ms and status 200 prints as
        // MRGSHostChecker.HostInfo(host='h1', responseTimeMs=120, httpStatusCode=200).
        return new StringBuilder("MRGSHostChecker.HostInfo(host='")
                .append(this.host).append("', responseTimeMs=").append(this.responseTimeMs).append(", httpStatusCode=").append(this.httpStatusCode).append(')').toString();
    }
}
