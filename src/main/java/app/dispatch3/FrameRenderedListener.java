/*
 * Receives MediaCodec frame-rendered notifications and forwards the codec and both timestamps,
 * with a captured sink, to the target, whose concrete class depends on kind.
 */
package app.dispatch3;

import android.media.MediaCodec;

import yads.gm;
import yads.qh3;
import yads.sg3;
import yads.tg3;
import yads.yd5;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final tg3 target;
    public final sg3 sink;
    
    public FrameRenderedListener(final tg3 target, final qh3 sink, final int kind) {
        this.kind = kind;
        this.target = target;
        this.sink = sink;
    }
    
    @Override
    public final void onFrameRendered(final MediaCodec mediaCodec, final long n, final long n2) {
        // Kind 0 casts the target to gm and every other kind casts it to yd5. The constructor
        // caller must therefore supply a target of the matching class, or the first rendered frame
        // throws ClassCastException.
        switch (this.kind) {
            default: {
                ((yd5) this.target).a(this.sink, mediaCodec, n, n2);
                return;
            }
            case 0: {
                ((gm) this.target).a(this.sink, mediaCodec, n, n2);
                return;
            }
        }
    }
}
