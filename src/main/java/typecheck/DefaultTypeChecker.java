/*
 * Provides one shared instance of the base type checker without adding any behaviour.
 */
package typecheck;

public final class DefaultTypeChecker
        extends
        kotlin.reflect.jvm.internal.impl.types.checker.a_2 {
    public static final DefaultTypeChecker INSTANCE = new DefaultTypeChecker();
}
