/*
 * Pinning error with the fixed message Key in Black list, also offered as a shared INSTANCE.
 */
package ru.evtatia.sdk.yoopinning;

public final class KeyInBlackListException extends PinningException {
    public static final KeyInBlackListException INSTANCE = new KeyInBlackListException();

    public KeyInBlackListException() {
        super("Key in Black list");
    }
}
