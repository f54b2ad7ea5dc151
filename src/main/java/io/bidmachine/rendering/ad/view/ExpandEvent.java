package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports how an expand ended (failed: the expanded screen could not be opened) and lets the caller
 * go on.
 */
public final class ExpandEvent implements Runnable {

    public final AdView adView;
    public final boolean failed;
    public final Function0<Unit> onExpanded;

    public ExpandEvent(AdView adView, boolean failed, Function0<Unit> onExpanded) {
        this.adView = adView;
        this.failed = failed;
        this.onExpanded = onExpanded;
    }

    @Override
    public void run() {
        DebugLog.log(String.valueOf(adView.tag), failed ? "onExpand - failed" : "onExpand", failed);
        if (onExpanded != null) {
            onExpanded.invoke();
        }
    }
}
