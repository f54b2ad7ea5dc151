/*
 * Pairs a name with a HostConfig as an immutable value; the null checks exist only as annotations.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

import fingerprint.collect.HostConfig;

public final class NamedSource implements Marker {
    public final String name;
    public final HostConfig source;

    public NamedSource(@NonNull String name, @NonNull HostConfig source) {
        this.name = name;
        this.source = source;
    }
}
