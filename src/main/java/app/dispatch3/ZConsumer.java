/*
 * EventConsumer that carries a SourceHolder and a Payload. On invoke it passes both, with the
 * incoming object cast to LoadResult, into one of four CdLoaders payload operations: send, update,
 * apply, or store for any kind beyond 2.
 */
package app.dispatch3;

import yads.CdLoaders;
import yads.EventConsumer;
import yads.LoadResult;
import yads.Payload;
import yads.SourceHolder;

public final class ZConsumer implements EventConsumer {
    // Selects which CdLoaders operation receives the result.
    public final int kind;
    public final SourceHolder holder;
    public final Payload payload;

    public ZConsumer(SourceHolder holder, Payload payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 0:
                CdLoaders.sendPayload(holder, payload, (LoadResult) o);
                return;
            case 1:
                CdLoaders.updatePayload(holder, payload, (LoadResult) o);
                return;
            case 2:
                CdLoaders.applyPayload(holder, payload, (LoadResult) o);
                return;
            // Kind 3 and all unlisted values store.
            default:
                CdLoaders.storePayload(holder, payload, (LoadResult) o);
                return;
        }
    }
}
