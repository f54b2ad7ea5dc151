/*
 * Opens the ad SDK's private preferences file under one fixed name, so callers with any context
 * share one store.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's own preferences.
 */
public final class ButtonComposables {

    private ButtonComposables() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("bidmachine_preferences", Context.MODE_PRIVATE);
    }
}
