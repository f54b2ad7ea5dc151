/*
 * Wraps an IdentifierCallable so it can be queued in ServiceDiscovery's pending list.
 */
package app.core;

public final class TaskHolder {
    public final IdentifierCallable task;

    public TaskHolder(final IdentifierCallable callable) {
        task = callable;
    }
}
