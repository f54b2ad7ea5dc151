package fingerprint.collect;

import android.app.Activity;

/**
 * The screen-capture callback that ScreenshotMonitor registers on each started activity (API 34+).
 */
public interface ScreenshotListener extends Activity.ScreenCaptureCallback {
}
