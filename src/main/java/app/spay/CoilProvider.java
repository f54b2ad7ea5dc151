/*
 * Declares one accessor returning the ContextImageLoader an implementer supplies.
 */
package app.spay;

public interface CoilProvider {
    ContextImageLoader getCoilImpl();
}
