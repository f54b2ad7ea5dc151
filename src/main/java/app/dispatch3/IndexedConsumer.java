/*
 * EventConsumer that captures an EventTarget and an index. When invoked with a ResultEvent, it
 * sends the event through EventSink either with a reason or with a code.
 */
package app.dispatch3;

import yads.EventConsumer;
import yads.EventSink;
import yads.EventTarget;
import yads.ResultEvent;

public final class IndexedConsumer implements EventConsumer {
    // Selects which EventSink handler receives the event.
    public final int kind;
    public final EventTarget target;
    public final int index;

    public IndexedConsumer(EventTarget target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 0:
                EventSink.sendWithReason(target, index, (ResultEvent) o);
                return;
            // Every kind except 0 uses the code variant.
            default:
                EventSink.sendWithCode(target, index, (ResultEvent) o);
                return;
        }
    }
}
