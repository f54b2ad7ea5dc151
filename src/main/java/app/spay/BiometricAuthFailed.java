/*
 * One shared failed-authentication pay state, created once at class load.
 */
package app.spay;

public final class BiometricAuthFailed extends BasePayState {
    public static final BiometricAuthFailed INSTANCE = new BiometricAuthFailed();
}
