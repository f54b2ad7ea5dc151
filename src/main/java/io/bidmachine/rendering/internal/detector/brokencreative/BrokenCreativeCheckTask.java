/*
 * A managed task that runs one BrokenCreativeAlgorithm against one Bitmap and reports through a
 * two-argument callback, passing itself first. A detection result is wrapped in a
 * BrokenCreativeCheckResult with the algorithm's settings and the elapsed milliseconds. If detect
 * throws, the callback receives null instead.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.graphics.Bitmap;

import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.BrokenCreativeAlgorithm;
import io.bidmachine.rendering.model.BrokenCreativeCheckResult;
import io.bidmachine.rendering.utils.taskmanager.ManagedTask;

import kotlin.jvm.functions.Function2;

public final class BrokenCreativeCheckTask extends ManagedTask {

    public BrokenCreativeCheckTask(
            BrokenCreativeAlgorithm algorithm,
            Bitmap bitmap,
            Function2 callback) {
        super(1);
        this.algorithm = algorithm;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void execute() {
        long now = System.currentTimeMillis();
        BrokenCreativeAlgorithm algorithm = this.algorithm;
        // These null checks sit outside the try, so a null algorithm or bitmap throws here and the
        // callback is never invoked.
        algorithm.getClass();
        Bitmap bitmap = this.bitmap;
        bitmap.getClass();

        // The result stays null only when detect throws, and that null is how the failure reaches
        // the callback.
        Boolean result = null;
        try {
            result = algorithm.detect(bitmap);
        } catch (Throwable ignored) { }

        Function2 callback = this.callback;
        if (result != null) {
            // The duration is in ms. For example, a start at 1000 and an end at 1035 gives 35.
            BrokenCreativeCheckResult checkResult = new BrokenCreativeCheckResult(
                    result,
                    algorithm.settings,
                    System.currentTimeMillis() - now
            );
            callback.invoke(this, checkResult);
        } else {
            callback.invoke(this, null);
        }
    }

    public final BrokenCreativeAlgorithm algorithm;
    public final Bitmap bitmap;
    public final Function2 callback;
}
