/*
 * The set of type-system operations that checker code calls on types, type constructors, arguments
 * and type parameters, with every computation left to implementers. CapturedTypeProjection is one
 * caller: it calls upperBoundIfFlexible and then asSimpleType to turn a projected argument back
 * into a simple type. The operations accept several views of a type (TypeBase, ContentScope,
 * BaseContentScope, TypeConstructorMarker) and return SimpleType, UnwrappedType, TypeArgument or
 * plain flags and counts.
 */
package typecheck;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import descriptors.TypeParameterMarker;
import resolve.TypeProjectionSource;

import ui.base.BaseContentScope;
import ui.base.ContentScope;
import model.ProjectionKind;
import model.TypeBase;
import model.TypeConstructorMarker;

import types.Classifier;
import types.FlexibleType;
import types.SimpleType;
import types.SimpleTypeInfo;
import types.TypeArgument;
import types.TypeConstructor;
import types.UnwrappedType;

public interface TypeSystemContext {
    /**
     * Returns the same constructor type that CapturedType exposes, so results can be used with
     * captured types.
     */
    CapturedTypeConstructor getArgumentContainer(BaseContentScope type);

    TypeVariance getVariance(TypeArgument typeArgument);

    /**
     * CapturedTypeProjection passes the projected argument here, and the returned SimpleType is
     * what captureArgument hands back.
     */
    SimpleType asSimpleType(TypeBase typeBase);

    UnwrappedType createFlexibleType(ContentScope lowerBound, ContentScope upperBound);

    UnwrappedType getTypeFromArgument(TypeArgument typeArgument);

    boolean isStandardType(TypeConstructorMarker typeConstructorMarker);

    TypeBase withNullability(TypeBase typeBase);

    SimpleType lowerBoundIfFlexible(TypeBase typeBase);

    void reportDeferredError(ContentScope contentScope);

    boolean isCapturedType(ContentScope contentScope);

    boolean isDynamic(ContentScope contentScope);

    /**
     * The count comes from a ProjectionKind, the same input getTypeArgumentAt takes along with an
     * int index.
     */
    int getParameterCount(ProjectionKind projectionKind);

    SimpleType makeDefinitelyNotNullFlagged(ContentScope contentScope, boolean flag);

    TypeConstructor getTypeConstructor(TypeBase typeBase);

    void addTypeArgument(ContentScope type, TypeConstructorMarker typeConstructorMarker);

    boolean isUnitType(TypeConstructorMarker typeConstructorMarker);

    TypeParameterMarker getTypeParameter(TypeConstructorMarker typeConstructorMarker, int i);

    boolean isNothing(TypeBase typeBase);

    TypeArgument createTypeArgument(TypeProjectionSource typeProjectionSource);

    /**
     * Raw Collection, so callers must cast its elements themselves.
     */
    Collection getSupertypes(ContentScope contentScope);

    boolean isDenotable(UnwrappedType unwrappedType);

    SimpleType lowerBound(ContentScope contentScope);

    TypeConstructor getFlexibleBounds(ContentScope contentScope);

    SimpleType createSimpleType(SimpleTypeInfo simpleTypeInfo);

    void clearTypeCache(ContentScope contentScope);

    boolean isNullableType(ContentScope contentScope);

    boolean isPrimitiveType(TypeBase typeBase);

    int getArgumentCount(TypeConstructorMarker typeConstructorMarker);

    SimpleTypeInfo getOriginalType(TypeBase typeBase);

    boolean isIntersection(BaseContentScope type);

    boolean isStarProjection(TypeArgument typeArgument);

    Classifier getClassifier(TypeBase type);

    SimpleType createFlexible(FlexibleType flexibleType);

    TypeArgument getArgument(TypeBase type, int index);

    boolean isInlineClass(TypeConstructorMarker typeConstructorMarker);

    boolean isTypeVariableOf(TypeParameterMarker typeParameterMarker, TypeConstructorMarker typeConstructorMarker);

    int getDepth(TypeBase type);

    /**
     * Returns the capture helper, which in turn takes a TypeSystemContext to do its work.
     */
    CapturedTypeProjection asCaptured(ContentScope contentScope);

    boolean isClassType(TypeConstructorMarker typeConstructorMarker);

    UnwrappedType getCapturedLowerBound(BaseContentScope type);

    boolean isFunctionType(TypeConstructorMarker typeConstructorMarker);

    CaptureStatus getCaptureStatus(BaseContentScope type);

    /**
     * Takes a raw ArrayList, so the compiler does not check what types the list holds.
     */
    UnwrappedType createIntersection(ArrayList arrayList);

    void recordTypeUsage(TypeBase typeBase);

    ContentScope getUnwrappedType(ContentScope contentScope);

    /**
     * Raw Collection, so each bound has to be cast by the caller.
     */
    Collection getUpperBounds(TypeConstructorMarker typeConstructorMarker);

    ProjectionKind getProjectionKind(ContentScope contentScope);

    TypeVariance getVarianceOf(TypeParameterMarker typeParameterMarker);

    SimpleType createErrorType(SimpleTypeInfo simpleTypeInfo);

    FlexibleType asFlexibleType(ContentScope contentScope);

    boolean isDefinitelyNotNull(ContentScope contentScope);

    boolean equalTypes(ContentScope contentScope, ContentScope other);

    boolean equalTypeConstructors(TypeConstructorMarker typeConstructorMarker, TypeConstructorMarker other);

    boolean isNotNullable(TypeConstructorMarker typeConstructorMarker);

    TypeArgument getTypeArgumentAt(ProjectionKind projectionKind, int i);

    UnwrappedType getBaseType(TypeBase type);

    TypeArgument getArgumentAt(ContentScope contentScope, int i);

    BaseContentScope getCapturedArgument(ContentScope contentScope);

    boolean isCapturedTypeProjection(BaseContentScope baseContentScope);

    /**
     * CapturedTypeProjection calls this before projecting, so the upper bound, not the original
     * type, is what gets captured.
     */
    SimpleType upperBoundIfFlexible(TypeBase typeBase);

    boolean isStarProjectionType(ContentScope contentScope);

    boolean isInlineType(TypeConstructorMarker typeConstructorMarker);

    /**
     * Takes the widest view, TypeBase, unlike asFlexibleType, which needs a ContentScope.
     */
    boolean isFlexible(TypeBase typeBase);

    boolean isError(ContentScope contentScope);
}
