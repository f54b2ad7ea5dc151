/*
 * Receives a ready view from a unified ad, hands it to the ViewAdObject and reports load success,
 * or reports failure if that object is gone.
 */
package io.bidmachine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.unified.ViewCallback;
import io.bidmachine.utils.AdError2;

import java.lang.ref.WeakReference;

public final class ViewAdCallback extends androidx.compose.ui.platform.q1_2 implements ViewCallback {

    /**
     * Held weakly, so this callback does not keep the ad object alive; once the object is
     * collected, onViewReady fails the load.
     */
    public final WeakReference<ViewAdObject> objectRef;

    public ViewAdCallback(@NonNull ViewAdObject object, @NonNull AdProcessCallback callback) {
        super(callback);
        objectRef = new WeakReference<>(object);
    }

    @Override
    public final void onViewReady(@Nullable View view) {
        AdProcessCallback callback = (AdProcessCallback) this.d;
        ViewAdObject viewAdObject = objectRef.get();
        if (viewAdObject != null) {
            viewAdObject.setAdView(view);
            callback.processLoadSuccess();
            return;
        }
        callback.processLoadFail(AdError2.create("ViewAdObject is null"));
    }
}
