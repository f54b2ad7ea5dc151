/*
 * Routes both a String message and an e46 error into the same pt3 sink through the matching qt3.a
 * overloads, so one object serves both is4 and hs4.
 */
package app.dispatch3;

import yads.e46;
import yads.hs4;
import yads.is4;
import yads.pt3;
import yads.qt3;

public final class ErrorForwarder implements is4, hs4 {
    public final pt3 sink;

    public ErrorForwarder(pt3 sink) {
        this.sink = sink;
    }

    @Override
    public void a(Object obj) {
        qt3.a(this.sink, (String) obj);
    }

    @Override
    public void a(e46 error) {
        qt3.a(this.sink, error);
    }
}
