/*
 * Captures a type argument for the type checker. Given a type, it takes its upper bound if
 * flexible, passes that through the stored projection with invariant variance, and converts the
 * result into a simple type through the TypeSystemContext. Both collaborators are fixed at
 * construction, and the state parameter is not read.
 */
package typecheck;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import ui.base.ContentScope;
import model.TypeBase;
import types.AbstractTypeCheckerContext;
import types.SimpleType;
import types.TypeCheckerState;

public final class CapturedTypeProjection extends AbstractTypeCheckerContext {
    public final kotlin.reflect.jvm.internal.impl.types.a_2 projection;
    public final TypeSystemContext typeSystem;

    public CapturedTypeProjection(TypeSystemContext typeSystem, kotlin.reflect.jvm.internal.impl.types.a_2 projection) {
        this.typeSystem = typeSystem;
        this.projection = projection;
    }

    @Override
    public final ContentScope captureArgument(TypeCheckerState state, TypeBase type) {
        TypeSystemContext ctx = this.typeSystem;
        SimpleType upperBound = ctx.upperBoundIfFlexible(type);
        // Invariant variance is passed every time, whatever the variance of the original argument.
        TypeBase argumentType = this.projection.f(Variance.INVARIANT, upperBound);
        ContentScope capturedType = ctx.asSimpleType(argumentType);
        return capturedType;
    }
}
