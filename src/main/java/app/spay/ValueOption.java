/*
 * BaseCollector event that carries one string value, which may be null.
 */
package app.spay;

public final class ValueOption extends BaseCollector {

    public final String value;

    public ValueOption ( String value ) {
        super ();
        this.value = value;
    }
}
