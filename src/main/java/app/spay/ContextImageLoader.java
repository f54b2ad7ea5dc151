/*
 * Pairs an Android Context with a non-null loader object so both can be passed around together.
 */
package app.spay;

import android.content.Context;

public final class ContextImageLoader {
    public final Context context;
    public final coil.f_2 imageLoader;

    public ContextImageLoader(Context ctx, coil.f_2 loader) {
        // Throwing null raises a NullPointerException, so a null loader is rejected at
        // construction.
        if (loader == null) throw null;
        this.context = ctx;
        this.imageLoader = loader;
    }
}
