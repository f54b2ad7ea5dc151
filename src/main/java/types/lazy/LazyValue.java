/*
 * Computes a value tied to a class owner on demand, as a no-argument function whose result depends
 * on the kind fixed at construction. Kind 0 yields the owner's default type, kind 1 wraps its
 * scope, and any other kind wraps the owner itself. Each call to invoke builds a new object.
 */
package types.lazy;

import java.util.List;

import errors.ErrorTypes;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import scopes.Scope;
import scopes.ScopeWrapper;

import typesystem.TypeAttrs;
import typesystem.TypeConstructorInfo;
import typesystem.TypeFactory;
import typesystem.TypeHelper;
import typesystem.TypeValue;

/**
 * Computes one of several values of a class owner, selected by {@code kind}.
 */
public final class LazyValue implements Function0 {
    public final int kind;
    public final ClassOwner owner;

    public LazyValue(ClassOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, such as 2 or -1, takes the default branch.
        switch (this.kind) {
            case 0: {
                Scope scope = this.owner.getScope();
                androidx.compose.ui.input.pointer.u_2 refiner = new androidx.compose.ui.input.pointer.u_2(this, 10);
                TypeValue type;
                // An error owner gets an error type of kind UNABLE_TO_SUBSTITUTE_TYPE, named by
                // the owner's text. In that case scope and refiner go unused.
                if (ErrorTypes.isError(this.owner)) {
                    type = ErrorTypes.createErrorType(ErrorTypeKind.UNABLE_TO_SUBSTITUTE_TYPE, this.owner.toString());
                } else {
                    TypeConstructorInfo constructor = this.owner.getTypeConstructorInfo();
                    // The type's arguments come from the constructor's own parameters. The type is
                    // created with default attributes, the false flag, the owner's scope and the
                    // refiner.
                    List arguments = TypeHelper.toArguments(constructor.getParameters());
                    type = TypeFactory.createType(TypeAttrs.DEFAULT, constructor, arguments, false, scope, refiner);
                }
                return type;
            }
            case 1:
                return new ScopeWrapper(this.owner.getScope());
            default:
                return new ClassOwnerWrapper(this.owner);
        }
    }
}
