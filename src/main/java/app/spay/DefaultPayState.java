/*
 * Single shared DefaultPayState instance; compare by identity, as it has no state.
 */
package app.spay;

public final class DefaultPayState extends BasePayState {
    public static final DefaultPayState INSTANCE = new DefaultPayState();
}
