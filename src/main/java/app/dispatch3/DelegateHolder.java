/*
 * Holds one ms delegate in a final field and gives it the ul2 and tl2 interface types.
 */
package app.dispatch3;

import yads.ms;
import yads.tl2;
import yads.ul2;

public final class DelegateHolder implements ul2, tl2 {
    public final ms delegate;

    public DelegateHolder(ms delegate) {
        this.delegate = delegate;
    }
}
