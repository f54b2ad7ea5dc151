/*
 * Data-free pay state, shared as a single INSTANCE throughout the program.
 */
package app.spay;

public final class IdlePayState extends BasePayState {
    public static final IdlePayState INSTANCE = new IdlePayState();
}
