/*
 * A collector state with no data, shared through INSTANCE.
 */
package app.spay;

public final class IdleState extends BaseCollector {

    public static final IdleState INSTANCE = new IdleState();
}
