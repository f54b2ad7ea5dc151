/*
 * Carries a load error and a cancel flag together with three untyped objects, and delivers them
 * through either of two callback interfaces. The meaning of the three objects depends on which
 * entry point is called, so each instance must be built with the types that entry point casts to,
 * or the call throws ClassCastException.
 */
package app.dispatch3;

import java.io.IOException;

import yads.cf_2;
import yads.ef_2;
import yads.ob3;
import yads.rn0;
import yads.vb3;
import yads.xi3;

public final class DrmLoadCallback implements ob3, io.bidmachine.media3.common.util.d_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final IOException error;
    public final boolean canceled;
    
    public DrmLoadCallback(final Object first, final Object second, final Object third, final IOException error, final boolean canceled) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.error = error;
        this.canceled = canceled;
    }
    
    @Override
    public void accept(final Object o) {
        // accept treats first as DRM event info whose fields a and b lead the call. It treats
        // second and third as the load info and load data passed on to the listener's i method.
        final io.bidmachine.media3.exoplayer.drm.c_2 eventInfo = (io.bidmachine.media3.exoplayer.drm.c_2) this.first;
        final io.bidmachine.media3.exoplayer.source.r_2 loadInfo = (io.bidmachine.media3.exoplayer.source.r_2) this.second;
        final io.bidmachine.media3.exoplayer.source.w_2 loadData = (io.bidmachine.media3.exoplayer.source.w_2) this.third;
        ((io.bidmachine.media3.exoplayer.source.f0_2) o).i(eventInfo.a, eventInfo.b, loadInfo, loadData, this.error, this.canceled);
    }
    
    @Override
    public void invoke(final Object o) {
        // invoke instead reads first, second and third as cf_2, vb3 and xi3, and hands them, plus
        // the error and flag, to rn0.a along with the event.
        rn0.a((cf_2) this.first, (vb3) this.second, (xi3) this.third, this.error, this.canceled, (ef_2) o);
    }
}
