/*
 * Deferred teardown step that picks one of five cleanup routines by a kind code and casts the
 * untyped target accordingly.
 */
package io.bidmachine.rendering.ad.view;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.AdComponent;
import io.bidmachine.rendering.internal.AdSession;
import io.bidmachine.rendering.internal.SessionListener;
import io.bidmachine.rendering.internal.VolumeEvents;
import io.bidmachine.rendering.internal.ViewAction;
import io.bidmachine.rendering.internal.adform.AdformComponent;
import io.bidmachine.rendering.internal.view.ContentView;
import io.bidmachine.util.ColorUtils;

public final class ViewCleanupAction implements ViewAction {
    public final Object target;
    public final int kind;

    public ViewCleanupAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        // Each kind expects a specific target type; a mismatched target throws ClassCastException
        // when executed.
        switch (kind) {
            case 0:
                ContentView contentView = (ContentView) target;

                contentView.getClass();
                ColorUtils.detach(contentView);
                return;
            case 1:
                AdView adView = (AdView) target;

                // The inner container is emptied before the view's own children are removed.
                adView.container.removeAllViews();
                adView.removeAllViews();
                return;
            case 2:
                ((VolumeEvents) target).release();
                return;
            case 3:
                ((AdformComponent) ((AdComponent) target)).release();
                return;
            // Any kind other than 0 to 3 is treated as an AdSession teardown.
            default:
                AdSession adSession = (AdSession) target;
                // Tracking is stopped first so that it does not observe the views being removed.
                adSession.tracker.stop();
                ViewGroup viewGroup = adSession.container;
                SessionListener sessionListener = adSession.listener;

                if (sessionListener != null) {
                    // The listener is told before children and views are cleared, so it can still
                    // see the session's contents.
                    sessionListener.onCleared();
                }
                adSession.children.clear();
                viewGroup.removeAllViews();
                // Detached last, after its children have been removed.
                ColorUtils.detach(viewGroup);
                return;
        }
    }
}
