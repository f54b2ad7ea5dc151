/*
 * Holds the SbpDependency passed at construction in a public final field that is set once.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

import dependencies.SbpDependency;

public final class SbpFeatureHolder {

    public final SbpDependency dependency;

    public SbpFeatureHolder(SbpDependency sbpDependency) {
        this.dependency = sbpDependency;
    }
}
