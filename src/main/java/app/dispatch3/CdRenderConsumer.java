/*
 * Implements the ob3 callback by casting each received event to ef_2 and forwarding it with a
 * captured source and choice. Kind 0 sends it to rn0.b and any other kind to rn0.a.
 */
package app.dispatch3;

import yads.cf_2;
import yads.ef_2;
import yads.ob3;
import yads.rn0;
import yads.ve4;

public final class CdRenderConsumer implements ob3 {
    public final int kind;
    public final cf_2 source;
    public final ve4 choice;
    
    public CdRenderConsumer(final cf_2 source, final ve4 choice, final int kind) {
        this.kind = kind;
        this.source = source;
        this.choice = choice;
    }
    
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                // A non-ef_2 event throws ClassCastException here, while a null event passes
                // through to the helper.
                rn0.a(this.source, this.choice, (ef_2) o);
                return;
            }
            case 0: {
                rn0.b(this.source, this.choice, (ef_2) o);
                return;
            }
        }
    }
}
