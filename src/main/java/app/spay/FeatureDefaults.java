/*
 * Exposes the companion's INSTANCE to implementers through one constant.
 */
package app.spay;

public interface FeatureDefaults {

    /**
     * Interface fields are implicitly public, static and final.
     */
    FeatureDefaultsCompanion fallback = FeatureDefaultsCompanion.INSTANCE;
}
