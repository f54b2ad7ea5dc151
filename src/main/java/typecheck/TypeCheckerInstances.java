/*
 * Holds one shared holder object and one default TypeSubtypingChecker, both created when the class
 * is initialised.
 */
package typecheck;

public final class TypeCheckerInstances {
    public static final TypeCheckerInstances holder = new TypeCheckerInstances();
    public static final TypeSubtypingChecker defaultChecker = new TypeSubtypingChecker();
}
