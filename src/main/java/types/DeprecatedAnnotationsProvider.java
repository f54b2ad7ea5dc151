/*
 * Supplies a one-entry map from the deprecated target constant to the string value "Deprecated in
 * Java", through a single shared instance.
 */
package types;

import constants.StringValue;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import reflection.PropertyRef;

public final class DeprecatedAnnotationsProvider implements Function0 {
    public static final DeprecatedAnnotationsProvider instance = new DeprecatedAnnotationsProvider();

    @Override
    public final Object invoke() {
        PropertyRef[] properties = TypeProperties.properties;
        return MapsKt.mapOf(TuplesKt.to(AnnotationTargetConstants.DEPRECATED_TARGET, new StringValue("Deprecated in Java")));
    }
}
