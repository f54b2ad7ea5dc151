/*
 * Implements the ob3 callback by casting each event to ef_2 and forwarding it with a captured
 * source and track. Kind 0 sends it to rn0.a and any other kind to rn0.b.
 */
package app.dispatch3;

import yads.cf_2;
import yads.ef_2;
import yads.ob3;
import yads.rn0;
import yads.xi3;

public final class LoadCallbackConsumer implements ob3 {
    public final int kind;
    public final cf_2 source;
    public final xi3 track;
    
    public LoadCallbackConsumer(final cf_2 source, final xi3 track, final int kind) {
        this.kind = kind;
        this.source = source;
        this.track = track;
    }
    
    @Override
    public final void invoke(final Object o) {
        // Only exactly 0 selects rn0.a, while negative and larger kinds all fall through to rn0.b.
        switch (this.kind) {
            case 0: {
                rn0.a(this.source, this.track, (ef_2) o);
                return;
            }
            default: {
                rn0.b(this.source, this.track, (ef_2) o);
                return;
            }
        }
    }
}
