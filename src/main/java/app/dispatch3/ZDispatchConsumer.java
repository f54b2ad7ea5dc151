/*
 * EventConsumer that casts its argument to ResultEvent and forwards it, with a captured
 * EventTarget, to one of nine EventSink senders. The senders cover state, status, progress,
 * loading, active, parameters, error, failure and tracks. Kinds 0 to 7 each pick a distinct
 * sender, while 8 and every other value send tracks. A non-ResultEvent argument throws
 * ClassCastException whichever kind is set.
 */
package app.dispatch3;

import yads.EventConsumer;
import yads.EventSink;
import yads.EventTarget;
import yads.ResultEvent;

public final class ZDispatchConsumer implements EventConsumer {
    // Selects which EventSink handler receives the event.
    public final int kind;
    /**
     * Passed unchanged to every sender.
     */
    public final EventTarget target;

    public ZDispatchConsumer(EventTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 0:
                EventSink.sendState(target, (ResultEvent) o);
                return;
            case 1:
                EventSink.sendStatus(target, (ResultEvent) o);
                return;
            case 2:
                EventSink.sendProgress(target, (ResultEvent) o);
                return;
            case 3:
                EventSink.sendLoading(target, (ResultEvent) o);
                return;
            case 4:
                EventSink.sendActive(target, (ResultEvent) o);
                return;
            case 5:
                EventSink.sendParameters(target, (ResultEvent) o);
                return;
            case 6:
                EventSink.sendError(target, (ResultEvent) o);
                return;
            case 7:
                EventSink.sendFailure(target, (ResultEvent) o);
                return;
            // Kind 8, negative kinds and any kind above 8 all reach the tracks sender.
            default:
                EventSink.sendTracks(target, (ResultEvent) o);
                return;
        }
    }
}
