/*
 * Pairs an unreachable host with the MRGSError that describes its failure, as listed by a
 * host-check result. toString embeds the error's own string form.
 */
package games.my.mrgs.internal.hostchecker;

import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSHostChecker;

public final class UnreachableHostInfoImpl implements MRGSHostChecker.UnreachableHostInfo {
    public final String host;
    public final MRGSError error;

    public UnreachableHostInfoImpl(String host, MRGSError error) {
        this.host = host;
        this.error = error;
    }

    @Override // games.my.mrgs.MRGSHostChecker.UnreachableHostInfo
    public final MRGSError getError() {
        return this.error;
    }

    @Override // games.my.mrgs.MRGSHostChecker.UnreachableHostInfo
    public final String getHost() {
        return this.host;
    }

    @Override
    public final String toString() {
        // A null error prints as error=null.
        return "MRGSHostChecker.UnreachableHostInfo(host='" + this.host + "', error=" + this.error + ")";
    }
}
