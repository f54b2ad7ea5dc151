/*
 * Carries a fixed width and height and delivers them on invoke. Depending on kind, they go either
 * to EventSink as a size event or to a surface size change listener.
 */
package app.dispatch3;

import yads.EventConsumer;
import yads.EventSink;
import yads.ResultEvent;

public final class IndexedSizeConsumer implements EventConsumer, io.bidmachine.media3.common.util.f_2 {
    // Selects whether the size goes to the EventSink or to a surface size listener.
    public final int kind;
    /**
     * Width and height are passed unchanged, in this order, to both destinations.
     */
    public final int width;
    public final int height;

    public IndexedSizeConsumer(int width, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 0:
                EventSink.sendSize(width, height, (ResultEvent) o);
                return;
            // For any kind but 0 the argument must be of the listener type, since it is cast
            // before the call.
            default:
                ((io.bidmachine.media3.common.g0_2) o).onSurfaceSizeChanged(width, height);
                return;
        }
    }
}
