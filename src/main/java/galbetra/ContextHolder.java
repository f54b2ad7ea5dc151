package galbetra;

import android.content.Context;

import avatar.crop.CropOverlayView;

/**
 * Pairs a fixed Context with a CropOverlayView reference that starts as null.
 */
public final class ContextHolder {
    public final Context context;
    public CropOverlayView state = null;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
