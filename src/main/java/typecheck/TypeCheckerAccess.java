/*
 * Gives implementers the shared TypeCheckerInstances object as an interface constant.
 */
package typecheck;

public interface TypeCheckerAccess extends TypeCheckerHolder {
    TypeCheckerInstances holder = TypeCheckerInstances.holder;
}
