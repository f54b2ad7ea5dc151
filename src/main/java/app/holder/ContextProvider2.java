/*
 * Lets callers obtain an Android Context from an implementing object.
 */
package app.holder;

import android.content.Context;

public interface ContextProvider2 {
    Context getContext();
}
