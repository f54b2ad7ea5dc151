/*
 * Implements Closer by passing every close call straight to the interface's static default closing
 * routine.
 */
package app.dispatch3;

import yads.Closer;

public final class CloseAction implements Closer {
    @Override
    public final void close() {
        Closer.closeDefault();
    }
}
