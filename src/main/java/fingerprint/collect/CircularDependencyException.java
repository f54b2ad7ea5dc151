/*
 * Carries the DependencyChain that closed a cycle and prints it, after blank lines and a heading,
 * as the exception message.
 */
package fingerprint.collect;

/**
 * Thrown when a circular dependency is detected.
 */
public final class CircularDependencyException extends RuntimeException {
    public final DependencyChain chain;

    public CircularDependencyException(DependencyChain chain) {
        super();
        this.chain = chain;
    }

    @Override
    public final String getMessage() {
        return "\n\n\tCircular dependency detected:\n" + this.chain;
    }
}
