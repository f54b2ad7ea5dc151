/*
 * The contract for deciding whether one type constructor is a subtype of another.
 */
package typecheck;

import types.TypeConstructor;

public interface SubtypeComparator {
    boolean isSubtype(TypeConstructor type, TypeConstructor target);
}
