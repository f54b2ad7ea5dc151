package galbetra;

import android.app.Activity;
import android.content.Context;
import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

import app.core.ActionTask;
import avatar.crop.CropOverlayView;

/**
 * Receives a PixelCopy result and releases the semaphore the requester waits on. After a
 * successful copy, it posts an ActionTask to the UI thread of the owner's Activity.
 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final CropOverlayView owner;
    public final Semaphore semaphore;

    public PixelCopyListener(CropOverlayView owner, Semaphore semaphore) {
        this.owner = owner;
        this.semaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        // Released first and for every result, so a waiting thread is never left blocked by a
        // failed copy.
        this.semaphore.release();
        // 0 is PixelCopy.SUCCESS; any failure code skips the UI work.
        if (i == 0) {
            // Requires owner.paint to hold a ContextHolder; the task runs only when that context
            // is an Activity.
            Context context = ((ContextHolder) this.owner.paint).context;
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new ActionTask(this, 7));
            }
        }
    }
}
