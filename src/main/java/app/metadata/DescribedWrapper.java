/*
 * Lets a ClassifierDescriptor be passed where a DescriptorMarker is expected.
 */
package app.metadata;

import descriptors.DescriptorMarker;

import classifiers.ClassifierDescriptor;

public final class DescribedWrapper implements DescriptorMarker {
    public final ClassifierDescriptor wrapped;
    public DescribedWrapper(ClassifierDescriptor wrapped) {
        super();
        this.wrapped = wrapped;
    }

    @Override
    public final String toString() {
        Class<DescribedWrapper> type = DescribedWrapper.class;
        StringBuilder builder = new StringBuilder();
        // The string is built from this class, the ": " separator and then the wrapped
        // descriptor's own toString.
        androidx.compose.ui.tooling.a_2.y(type, builder, ": ");
        return builder.append(this.wrapped).toString();
    }
}
