/*
 * Host-check entry that carries an unreachable host's name and error as an
 * UnreachableHostInfoImpl.
 */
package games.my.mrgs.internal.hostchecker;

public final class UnreachableHostEntry extends HostCheckEntry {
    public final UnreachableHostInfoImpl unreachableInfo;

    public UnreachableHostEntry(UnreachableHostInfoImpl unreachableInfo) {
        this.unreachableInfo = unreachableInfo;
    }
}
