/*
 * One shared empty collector state, created once at class load.
 */
package app.spay;

public final class EmptyResultState extends BaseCollector {
    public static final EmptyResultState INSTANCE = new EmptyResultState();
}
