/*
 * EventConsumer that binds a SourceHolder and a boolean flag. On invoke it hands them, with the
 * incoming object cast to LoadResult, to one of three CdLoaders operations chosen by kind.
 */
package app.dispatch3;

import yads.CdLoaders;
import yads.EventConsumer;
import yads.LoadResult;
import yads.SourceHolder;

public final class FlagConsumer implements EventConsumer {
    // Selects which CdLoaders operation receives the result.
    public final int kind;
    public final SourceHolder holder;
    public final boolean flag;

    public FlagConsumer(int kind, SourceHolder holder, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object o) {
        // An argument that is not a LoadResult throws ClassCastException in every branch.
        switch (kind) {
            case 0:
                CdLoaders.storeFlag(holder, flag, (LoadResult) o);
                return;
            case 1:
                CdLoaders.updateFlag(holder, flag, (LoadResult) o);
                return;
            // Any kind other than 0 or 1 ends here.
            default:
                CdLoaders.applyFlag(holder, flag, (LoadResult) o);
                return;
        }
    }
}
