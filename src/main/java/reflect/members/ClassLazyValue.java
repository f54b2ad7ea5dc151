/*
 * Lazy producer of per-class values for a LazyClassDescriptor, where kind picks what invoke
 * computes. Kind 1 resolves each of the Java class's type parameters into a
 * TypeParameterDescriptor through the owner's type-parameter resolver, keeping their order; kind 0
 * always returns null; other kinds delegate to ResolverUtils.resolveDescriptor.
 */
package reflect.members;

import java.util.ArrayList;

import descriptors.ResolverUtils;
import descriptors.TypeParameterDescriptor;

import javamodel.JavaTypeParameter;

import kotlin.jvm.functions.Function0;

import resolution.ClassContext;
import resolution.TypeParameterResolver;

public final class ClassLazyValue implements Function0 {
    public final int kind;
    public final LazyClassDescriptor owner;

    public ClassLazyValue(LazyClassDescriptor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    LazyClassDescriptor owner = this.owner;
                    if (kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.f(owner) != null) {
                        ((ClassContext) owner.context.owner).classScope.getClass();
                    }
                    // Kind 0 yields null whichever branch was taken above.
                    return null;
                }
            case 1:
                {
                    LazyClassDescriptor owner = this.owner;
                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2 javaClass = owner.javaClass;
                    ArrayList typeParameters = javaClass.getTypeParameters();

                    // The list is presized from the type-parameter count via
                    // collectionSizeOrDefault, with 10 used when no size is known.
                    ArrayList result = new ArrayList<>(kotlin.collections.c0_2.collectionSizeOrDefault(typeParameters, 10));

                    for (JavaTypeParameter typeParameter : (ArrayList<JavaTypeParameter>) typeParameters) {
                        TypeParameterDescriptor descriptor = ((TypeParameterResolver) owner.lazyData.typeParameterResolver).resolveTypeParameter(typeParameter);

                        // A type parameter declared by this very class must resolve, so a null
                        // descriptor stops everything with AssertionError rather than returning a
                        // partial list.
                        if (descriptor == null) {
                            throw new AssertionError("Parameter " + typeParameter + " surely belongs to class " + javaClass + ", so it must be resolved");
                        }

                        result.add(descriptor);
                    }

                    return result;
                }
            default:
                return ResolverUtils.resolveDescriptor(this.owner);
        }
    }
}
