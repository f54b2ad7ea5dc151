/*
 * Treats hierarchy and visibility resolution problems as fatal by throwing IllegalStateException.
 * A static helper wraps a class descriptor source for use as a marker.
 */
package app.metadata;

import java.util.ArrayList;

import classifiers.ClassifierDescriptor;

import descriptors.ClassInfo;

import resolve.HierarchyHandler;

import declarations.ClassDescriptorSource;

import types.lazy.ClassDescriptor;

public final class HierarchyErrorHandler implements HierarchyHandler {
    /**
     * Both shared instances behave identically; they differ only in identity.
     */
    public static final HierarchyErrorHandler hierarchyInstance = new HierarchyErrorHandler();
    public static final HierarchyErrorHandler visibilityInstance = new HierarchyErrorHandler();

    public static DescribedWrapper wrapDescriptor(ClassDescriptorSource classDescriptor) {
        // The cast throws ClassCastException if the source isn't a ClassifierDescriptor.
        return new DescribedWrapper((ClassifierDescriptor) classDescriptor);
    }

    @Override
    public void onCannotInferVisibility(ClassInfo classInfo) {
        throw new IllegalStateException("Cannot infer visibility for " + classInfo);
    }

    @Override
    public void onIncompleteHierarchy(ClassDescriptor classDescriptor, ArrayList list) {
        // The message names the class and lists the unresolved classes using the list's own
        // toString.
        throw new IllegalStateException("Incomplete hierarchy for class " + classDescriptor.getName() + ", unresolved classes "
                + list);
    }
}
