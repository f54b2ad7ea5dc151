/*
 * Result of a host check, with reachable and unreachable hosts kept in separate lists. The best
 * host is simply the first reachable one, so the order of the list passed in decides which host is
 * chosen.
 */
package games.my.mrgs.internal.hostchecker;

import games.my.mrgs.MRGSHostChecker;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HostCheckResultImpl implements MRGSHostChecker.HostCheckResult {
    public final List hosts;
    public final List unreachableHosts;

    public HostCheckResultImpl(List hosts, List unreachableHosts) {
        // toList copies each input, so later changes to the caller's lists do not reach this
        // result.
        this.hosts = CollectionsKt.toList(hosts);
        this.unreachableHosts = CollectionsKt.toList(unreachableHosts);
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckResult
    public final MRGSHostChecker.HostInfo getBestHost() {
        // Returns null when no host was reachable.
        return (MRGSHostChecker.HostInfo) CollectionsKt.firstOrNull(this.hosts);
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckResult
    public final List getHosts() {
        return this.hosts;
    }

    @Override // games.my.mrgs.MRGSHostChecker.HostCheckResult
    public final List getUnreachableHosts() {
        return this.unreachableHosts;
    }
}
