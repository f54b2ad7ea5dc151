/*
 * Maps an annotated descriptor to a Kotlin type. It finds the descriptor's TYPE annotation, passes
 * it with the TYPE_USE constant to d_2.k, and returns the type of the resulting descriptor. When
 * either step yields null it returns an UNMAPPED_ANNOTATION_TARGET_TYPE error type instead. One
 * shared instance is exposed.
 */
package types;

import descriptors.AnnotatedDescriptor;

import errors.ErrorTypes;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import targets.AnnotationTargetKind;

import types.lazy.AnnotationDescriptor;

import typesystem.KotlinType;

public final class AnnotationTargetTypeResolver implements Function1 {
    public static final AnnotationTargetTypeResolver instance = new AnnotationTargetTypeResolver();

    @Override
    public final Object invoke(Object o) {
        AnnotatedDescriptor properties = (AnnotatedDescriptor) o;
        Map defaults = AnnotationDefaults.defaults;
        AnnotationDescriptor targetDescriptor = ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.d_2.k(AnnotationTargetConstants.TYPE_USE, properties.getAnnotations().findAnnotation(AnnotationTargetKind.TYPE));
        KotlinType type = targetDescriptor != null ? targetDescriptor.getType() : null;
        return type == null ? ErrorTypes.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE) : type;
    }
}
