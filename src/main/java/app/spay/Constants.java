/*
 * Two distinct stateless instances, ALTERNATE and DEFAULT, told apart only by identity.
 */
package app.spay;

public final class Constants {
    public static final Constants ALTERNATE = new Constants();
    public static final Constants DEFAULT = new Constants();
}
