/*
 * Keeps a required Android Context; a null context fails construction with NullPointerException.
 */
package app.spay;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        context.getClass();
        this.context = context;
    }
}
