/*
 * Provides one shared ResumeState instance and adds nothing to BasePayState.
 */
package app.spay;

public final class ResumeState extends BasePayState {
    public static final ResumeState INSTANCE = new ResumeState();
}
