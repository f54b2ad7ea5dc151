/*
 * Interface that exposes FingerprintFields.INSTANCE as its INSTANCE constant.
 */
package app.spay;

public interface ScreenRoute {
   FingerprintFields INSTANCE = FingerprintFields.INSTANCE;
}
