/*
 * Single-method source of an arbitrary value, returned as Object by get.
 */
package fingerprint.collect;

public interface ValueSupplier {

    Object get();
}
