/*
 * One shared cancelled-authentication pay state, created once at class load.
 */
package app.spay;

public final class BiometricAuthCancelled extends BasePayState {
    public static final BiometricAuthCancelled INSTANCE = new BiometricAuthCancelled();
}
