/*
 * A base result item that carries one untyped payload, set once at construction.
 */
package app.spay;

public abstract class PayloadHolder implements ResultItem {

    public final Object payload;

    public PayloadHolder(Object obj) {
        this.payload = obj;
    }
}
