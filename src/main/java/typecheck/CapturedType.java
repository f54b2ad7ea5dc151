/*
 * Models a captured type: a simple type whose constructor wraps a type projection, together with a
 * capture status, an optional lower type, attributes and a nullability flag. It always reports no
 * type arguments, and member lookups go to an error scope of kind CAPTURED_TYPE_SCOPE. Every field
 * is final, so the nullability, attribute and refine methods return new instances rather than
 * changing this one. refine rebuilds the constructor for a given refiner while keeping a link back
 * to the first, unrefined constructor.
 */
package typecheck;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;

import errors.ErrorScopes;

import scopes.MemberScope;

import ui.base.BaseContentScope;

import types.SimpleType;
import types.TypeArgument;
import types.TypeAttributes;
import types.TypeConstructor;
import types.UnwrappedType;

public final class CapturedType extends SimpleType implements BaseContentScope {
    public final TypeAttributes attributes;
    public final CaptureStatus captureStatus;
    public final CapturedTypeConstructor constructor;
    public final boolean isMarkedNullable;
    public final UnwrappedType lowerType;
    public final boolean projectionNotNull;

    // Bit 8 of defaults resets the attributes to empty, bit 0x10 clears the nullable flag.
    public CapturedType(CaptureStatus captureStatus, CapturedTypeConstructor constructor, UnwrappedType lowerType, TypeAttributes attributes, boolean isMarkedNullable, int defaults) {
        // projectionNotNull is always false through this constructor. Callers that pass 32 (0x20)
        // set neither mask bit, since 0x20 & 8 and 0x20 & 0x10 are both 0, so their attributes and
        // nullability are kept as given.
        this(captureStatus, constructor, lowerType, (defaults & 8) != 0 ? TypeAttributes.EMPTY : attributes, (defaults & 0x10) != 0 ? false : isMarkedNullable, false);
    }

    @Override
    public final CapturedType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        CapturedTypeConstructor constructor = this.constructor;
        // The wrapped projection is refined first, so the new constructor carries the refined
        // argument.
        TypeArgument projection = constructor.projection.refine(kotlinTypeRefiner);
        // A supertype computation is attached only when the source constructor had one; otherwise
        // the new constructor gets null too.
        RefinedSupertypes supertypes = constructor.supertypesComputation != null ? new RefinedSupertypes(0, constructor, kotlinTypeRefiner) : null;
        CapturedTypeConstructor original = constructor.original;
        // Passing original when it is set, and this constructor otherwise, makes repeated
        // refinements all point to the first unrefined constructor instead of forming a chain.
        CapturedTypeConstructor refinedConstructor = new CapturedTypeConstructor(projection, supertypes, original == null ? constructor : original, constructor.typeParameter);
        UnwrappedType unwrappedType = null;
        if (lowerType != null) {
            unwrappedType = lowerType;
        }
        return new CapturedType(captureStatus, refinedConstructor, unwrappedType, attributes, isMarkedNullable, 32);
    }

    public CapturedType(CaptureStatus captureStatus, CapturedTypeConstructor constructor, UnwrappedType lowerType, TypeAttributes attributes, boolean isMarkedNullable, boolean projectionNotNull) {
        this.captureStatus = captureStatus;
        this.constructor = constructor;
        this.lowerType = lowerType;
        this.attributes = attributes;
        this.isMarkedNullable = isMarkedNullable;
        this.projectionNotNull = projectionNotNull;
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.constructor;
    }

    @Override
    public final List getArguments() {
        // Always an empty list; the projection is reached through the constructor instead of
        // through arguments.
        return CollectionsKt.emptyList();
    }

    @Override
    public final boolean isMarkedNullableType() {
        return this.isMarkedNullable;
    }

    @Override
    public final MemberScope getMemberScope() {
        // Each call builds a new error scope rather than reusing a stored one.
        return ErrorScopes.create(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final UnwrappedType withNullability(boolean newNullabilityFlag) {
        // Only the nullability flag changes. Because the call goes through the defaults
        // constructor, projectionNotNull comes out false.
        return new CapturedType(this.captureStatus, this.constructor, this.lowerType, this.attributes, newNullabilityFlag, 32);
    }

    @Override
    public final SimpleType withNullabilityFlag(boolean newNullabilityFlag) {
        return new CapturedType(this.captureStatus, this.constructor, this.lowerType, this.attributes, newNullabilityFlag, 32);
    }

    @Override
    public final SimpleType withAttributes(TypeAttributes attributes) {
        // Unlike the nullability methods, this calls the full constructor directly, so
        // projectionNotNull is carried over unchanged.
        return new CapturedType(this.captureStatus, this.constructor, this.lowerType, attributes, this.isMarkedNullable, this.projectionNotNull);
    }

    @Override
    public final UnwrappedType refineType(KotlinTypeRefiner kotlinTypeRefiner) {
        // Delegates, so both refinement entry points give the same result for the same refiner.
        return refine(kotlinTypeRefiner);
    }

    @Override
    public final TypeAttributes getAttributesOf() {
        return this.attributes;
    }
}
