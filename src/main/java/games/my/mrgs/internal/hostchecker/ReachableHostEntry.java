/*
 * Host-check entry that carries a reachable host's details as a HostInfoImpl.
 */
package games.my.mrgs.internal.hostchecker;

public final class ReachableHostEntry extends HostCheckEntry {
    public final HostInfoImpl hostInfo;

    public ReachableHostEntry(HostInfoImpl hostInfo) {
        this.hostInfo = hostInfo;
    }
}
