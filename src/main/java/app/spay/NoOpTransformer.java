/*
 * Declares one shared Transformer instance, instance, with no methods of its own.
 */
package app.spay;

public final class NoOpTransformer implements Transformer {
    public static final NoOpTransformer instance = new NoOpTransformer();
}
