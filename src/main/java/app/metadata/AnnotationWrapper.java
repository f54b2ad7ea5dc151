/*
 * Lets a java.lang.annotation.Annotation be passed where a DescriptorMarker is expected, exposed
 * unchanged through its field.
 */
package app.metadata;

import java.lang.annotation.Annotation;

import descriptors.DescriptorMarker;

public final class AnnotationWrapper implements DescriptorMarker {
    public final Annotation annotation;
    public AnnotationWrapper(Annotation annotation) {
        super();
        this.annotation = annotation;
    }
}
