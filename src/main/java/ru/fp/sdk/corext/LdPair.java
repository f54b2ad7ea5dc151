/*
 * Pairs two separate StateHolder instances, each created fresh with the object.
 */
package ru.fp.sdk.corext;

public final class LdPair {

    public final StateHolder primary = new StateHolder();

    public final StateHolder secondary = new StateHolder();

    public LdPair() {
    }
}
