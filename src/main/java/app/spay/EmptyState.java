/*
 * A collector state with no data, shared through INSTANCE.
 */
package app.spay;

public final class EmptyState extends BaseCollector {

    public static final EmptyState INSTANCE = new EmptyState();
}
