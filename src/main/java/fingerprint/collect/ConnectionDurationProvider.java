/*
 * Reports, as the RdpConnectionDuration parameter, how long a ConnectionState has been connected,
 * timing from the first getValue call that sees the connected state.
 */
package fingerprint.collect;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.ParameterType;

public final class ConnectionDurationProvider extends PropertyBase {
    public final ConnectionState connectionState;
    public boolean tracking;
    public long startedAt;

    public ConnectionDurationProvider(ConnectionState connectionState) {
        super(ParameterType.RdpConnectionDuration);
        this.connectionState = connectionState;
    }

    // Seconds since the connection was first seen as connected; 0 otherwise.
    @Override // fingerprint.collect.PropertyBase
    public final Serializable getValue() {
        if (this.connectionState.getState().equals(ConnectionState.CONNECTED)) {
            if (this.tracking) {
                // For example, startedAt at 1000 ms and a current time of 4500 ms give 3500 /
                // 1000, which is 3 whole seconds.
                return Integer.valueOf((int) ((System.currentTimeMillis() - this.startedAt) / 1000));
            }
            this.tracking = true;
            this.startedAt = System.currentTimeMillis();
            return 0;
        }
        // Any other state resets the timer, so the next connection is timed from zero.
        this.startedAt = 0L;
        this.tracking = false;
        return 0;
    }
}
