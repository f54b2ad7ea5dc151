package fingerprint.collect;

/**
 * Counts the screen captures that an activity reports.
 */
public final class ScreenCaptureListener implements ScreenshotListener {

    @Override
    public final void onScreenCaptured() {
        ScreenshotMonitor.screenshotCount.getAndIncrement();
    }
}
