/*
 * Supplies a required Android Context as a FeatureDefaults; a null context is rejected at
 * construction with NullPointerException.
 */
package app.spay;

import android.content.Context;

public final class ContextProvider2 implements FeatureDefaults {
    public final Context context;

    public ContextProvider2(Context context) {
        context.getClass();
        this.context = context;
    }
}
