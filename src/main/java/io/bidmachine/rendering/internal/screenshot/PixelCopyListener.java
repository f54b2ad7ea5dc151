/*
 * Receives the outcome of an Android PixelCopy request and routes it by kind. Kind 0 treats the
 * handler as a ScreenshotCallback and reports either the captured bitmap or a failure. Every other
 * kind passes handler, bitmap and result code to j_2.a.
 */
package io.bidmachine.rendering.internal.screenshot;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.vungle.ads.internal.util.j_2;

import kotlin.jvm.functions.Function1;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    /**
     * The handler's runtime type must match kind, or the cast in onPixelCopyFinished throws
     * ClassCastException.
     */
    private final int kind;
    private final Object handler;
    private final Bitmap bitmap;

    public PixelCopyListener(Object handler, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // kind 0 reports to a ScreenshotCallback, any other kind forwards to a Function1 handler
        switch (kind) {
            case 0:
                // 0 is PixelCopy.SUCCESS; any other code counts as failure and the bitmap is not
                // passed on.
                if (copyResult == 0) {
                    ((ScreenshotCallback) handler).onCaptured(bitmap);
                } else {
                    ((ScreenshotCallback) handler).onFailed();
                }
                break;
            default:
                j_2.a((Function1) handler, bitmap, copyResult);
                break;
        }
    }
}
