/*
 * Shares one captured list across several callback interfaces: a list supplier, an ob3 consumer
 * and a file-download completion callback. Only invoke switches on kind; a and onComplete act the
 * same for every instance.
 */
package app.dispatch3;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;
import java.util.List;

import yads.hf4;
import yads.js;
import yads.ob3;
import yads.qq1;
import yads.w32;

public final class TaskCallbackHandler implements js, ob3, io.bidmachine.media3.common.util.f_2, FileDownloadTask.Callback {
    public final int kind;
    public final List items;

    public TaskCallbackHandler(final io.bidmachine.media3.exoplayer.analytics.a_2 analytics, final List items) {
        // The analytics argument is not stored. This constructor only fixes kind at 3, which sends
        // invoke to its default branch.
        this.kind = 3;
        this.items = items;
    }

    public TaskCallbackHandler(final List items, final int kind) {
        this.kind = kind;
        this.items = items;
    }
    
    @Override
    public List a() {
        return qq1.b(this.items);
    }
    
    @Override
    public void invoke(final Object o) {
        // Kind 1 passes the list and the event to w32.a, and kind 2 delivers the list to the
        // listener as cues. Other kinds only cast the event and call getClass, which does nothing
        // unless the event is null or of the wrong type, in which case it throws.
        switch (this.kind) {
            case 1: {
                w32.a(this.items, (hf4) o);
                return;
            }
            case 2: {
                ((io.bidmachine.media3.common.g0_2) o).onCues(this.items);
                return;
            }
            default: {
                ((io.bidmachine.media3.exoplayer.analytics.b_2) o).getClass();
                return;
            }
        }
    }
    
    @Override
    public void onComplete(final File file) {
        ((ModelManager.TaskHandler.Companion) null).b(this.items, file);
    }
}
