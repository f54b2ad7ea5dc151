/*
 * Orders ClassDescriptors by passing the values from descriptorUtil.a_2.g(...).b() for each to
 * CompareUtils.compare; arguments that are not ClassDescriptors fail the cast.
 */
package reflect.members;

import comparison.CompareUtils;

import java.util.Comparator;

import types.lazy.ClassDescriptor;

public final class DescriptorComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CompareUtils.compare(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g((ClassDescriptor) first).b(),
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g((ClassDescriptor) second).b());
    }
}
