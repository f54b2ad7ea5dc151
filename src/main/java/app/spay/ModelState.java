/*
 * Holds a PageRepository; a null argument throws at construction.
 */
package app.spay;

public final class ModelState extends SpayUtils {

    public final PageRepository request;

    public ModelState(PageRepository request) {
        super();
        request.getClass();
        this.request = request;
    }
}
