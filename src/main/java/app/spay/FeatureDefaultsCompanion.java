package app.spay;

/** FeatureDefaults' companion object (Kotlin's Companion under the decompiled name). */
public final class FeatureDefaultsCompanion {
    public static final FeatureDefaultsCompanion INSTANCE = new FeatureDefaultsCompanion();
}
