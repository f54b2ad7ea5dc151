/*
 * Publishes the default subtyping checker as a constant read from
 * TypeCheckerInstances.defaultChecker.
 */
package typecheck;

public interface TypeCheckerHolder {
    TypeSubtypingChecker DEFAULT = createDefault();

    static TypeSubtypingChecker createDefault() {
        return TypeCheckerInstances.defaultChecker;
    }
}
