/*
 * Passes the given name to ValueException along with the fixed string "0" and the int 0.
 */
package fingerprint.collect;

public final class ZeroValueHash extends ValueException {
    public ZeroValueHash(String name) {
        super(name, "0", 0);
    }
}
