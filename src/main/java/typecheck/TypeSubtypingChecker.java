/*
 * Answers subtype questions between two types by unwrapping both and passing them to
 * AbstractTypeChecker with a checker state built fresh for each call. The two methods differ in
 * the first flag given to createState and in calling isSubtype or isStrictSubtype. Both use the
 * shared DefaultTypeChecker instance.
 */
package typecheck;

import storage.StorageManager;

import types.AbstractTypeChecker;
import types.KotlinTypeMarker;
import types.TypeCheckerState;
import types.UnwrappedType;

public final class TypeSubtypingChecker
        implements
        TypeCheckerAccess {
    public final kotlin.reflect.jvm.internal.impl.types.checker.a_2 checker = DefaultTypeChecker.INSTANCE;
    public final StorageManager errorTypes = new StorageManager(StorageManager.DEFAULT);

    public final boolean isSubtypeOf(KotlinTypeMarker type, KotlinTypeMarker superType) {
        // A new state is made for each query, so separate calls share no checker state through
        // this object.
        TypeCheckerState state = CcpaAgreementState.createState(false, checker, 6);
        UnwrappedType lowerType = type.unwrap();
        UnwrappedType upperType = superType.unwrap();
        return AbstractTypeChecker.isSubtype(state, lowerType, upperType);
    }

    public final boolean isSubtypeStrict(KotlinTypeMarker type, KotlinTypeMarker superType) {
        // The true flag is the only difference from the state that isSubtypeOf builds.
        TypeCheckerState state = CcpaAgreementState.createState(true, checker, 6);
        UnwrappedType lowerType = type.unwrap();
        UnwrappedType upperType = superType.unwrap();
        return AbstractTypeChecker.isStrictSubtype(AbstractTypeChecker.INSTANCE, state, lowerType, upperType);
    }
}
