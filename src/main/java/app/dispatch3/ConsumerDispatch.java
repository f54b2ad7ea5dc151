/*
 * Binds an owner, an index and a start/end pair, so that a single consumed object, cast to ef_2,
 * can be handed with them to rn0.b for kind 0 or to rn0.a for any other kind.
 */
package app.dispatch3;

import yads.cf_2;
import yads.ef_2;
import yads.ob3;
import yads.rn0;

public final class ConsumerDispatch implements ob3 {
    public final int kind;
    public final cf_2 owner;
    public final int index;
    public final long start;
    public final long end;

    public ConsumerDispatch(cf_2 owner, int index, long start, long end, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object object) {
        // start and end are passed through as given; nothing here checks their order or whether
        // index is in range.
        switch (this.kind) {
            case 0:
                rn0.b(this.owner, this.index, this.start, this.end, (ef_2) object);
                return;
            default:
                rn0.a(this.owner, this.index, this.start, this.end, (ef_2) object);
                return;
        }
    }
}
