/*
 * Holds one configuration object, which must be non-null because the constructor calls getClass on
 * it.
 */
package androidx.work.impl;

public final class a_2 {
    public final androidx.work.a_2 a;

    public a_2(androidx.work.a_2 configuration) {
        configuration.getClass();
        this.a = configuration;
    }
}
