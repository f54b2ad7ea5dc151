/*
 * Immutable pairing of a required HostConfig with an optional RequestIdGeneratorSnapshot. Both
 * fields are fixed at construction and cannot be replaced later.
 */
package games.my.mrgs.gdpr.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fingerprint.collect.HostConfig;

import games.my.mrgs.internal.api.RequestIdGeneratorSnapshot;

public final class ComplianceHolder {

    public ComplianceHolder(@NonNull HostConfig info, @Nullable RequestIdGeneratorSnapshot client) {
        this.info = info;
        this.client = client;
    }

    @NonNull
    public final HostConfig info;
    @Nullable
    public final RequestIdGeneratorSnapshot client;

}
