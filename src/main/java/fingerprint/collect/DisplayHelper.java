/*
 * Groups static one-line wrappers around Android calls for stream volume, typeface weights and
 * display cutout layout, so callers pass raw values without holding state.
 */
package fingerprint.collect;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayHelper {

    public static int getMinVolume(AudioManager audioManager) {
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        return audioManager.getStreamMinVolume(3);
    }

    public static Typeface mediumTypeface(Typeface typeface) {
        // Typeface.create with weight and italic arguments needs API level 28 or higher, and
        // weight 500 is medium.
        return Typeface.create(typeface, 500, false);
    }

    public static Typeface boldTypeface(Typeface typeface) {
        // Requests weight 400, the regular weight, not italic.
        return Typeface.create(typeface, 400, false);
    }

    public static Typeface typefaceWeight(int weight) {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }

    public static Typeface typefaceStyle(int weight, boolean italic) {
        return Typeface.create(Typeface.DEFAULT, weight, italic);
    }

    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        // Mode 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        // Mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // The mode is written unchecked.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }
}
