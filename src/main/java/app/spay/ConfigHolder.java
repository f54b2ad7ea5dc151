/*
 * Exposes oq.a as a constant shared by every implementing type.
 */
package app.spay;

public interface ConfigHolder {
    static final oq config = oq.a;
}
