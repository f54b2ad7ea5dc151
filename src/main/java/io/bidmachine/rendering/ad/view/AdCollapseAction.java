/*
 * Reverses an expand: it puts the AdView back into the parent recorded by AdExpandAction, clears
 * that record, fires the Collapsed event on the view's and the controller's state machines, fans
 * the collapse out to the controller phase's listeners on the main thread, and finally runs the
 * completion callback. Listener notification happens only when the view's state machine accepted
 * the collapse or the caller asked for an animated collapse.
 */
package io.bidmachine.rendering.ad.view;

import android.view.ViewGroup;

import androidx.compose.foundation.lazy.layout.d0_2;

import io.bidmachine.rendering.internal.AdComponent;
import io.bidmachine.rendering.internal.ComponentListener;
import io.bidmachine.rendering.internal.VolumeEvents;
import io.bidmachine.rendering.internal.ViewAction;
import io.bidmachine.rendering.internal.controller.ActionDispatchRunnable;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.AdController2;
import io.bidmachine.rendering.internal.controller.AdPhase;
import io.bidmachine.rendering.internal.DebugLog;
import io.bidmachine.rendering.internal.state.AdEvent;
import io.bidmachine.rendering.internal.state.AdStateMachine;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.utils.UiThread;
import io.bidmachine.util.ColorUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdCollapseAction implements ViewAction {
    public final boolean animated;

    public final Function0<Unit> onFinished;

    public final AdView adView;

    public AdCollapseAction(AdView adView, boolean animated, Function0<Unit> onFinished) {
        this.adView = adView;
        this.animated = animated;
        this.onFinished = onFinished;
    }

    /**
     * Runs synchronously on the caller's thread; only the per-listener notifications are posted to
     * the main thread.
     */
    @Override
    public final void execute() {
        AdEvent adEvent = AdEvent.Collapsed;
        AdView adView = this.adView;
        boolean animated = this.animated;
        Function0<Unit> function0 = onFinished;
        adView.getClass();
        d0_2 viewPlaceholder = adView.placeholder;
        viewPlaceholder.getClass();
        // The parent is held weakly, so if it has been garbage-collected, or no expand recorded
        // one, the view is not reinserted.
        Reference weakReference = (WeakReference) viewPlaceholder.e;
        if (weakReference != null) {
            ViewGroup viewGroup = (ViewGroup) weakReference.get();
            if (viewGroup != null) {
                // Reinserts the view using the index and layout params AdExpandAction saved when
                // it recorded this parent.
                ColorUtils.restore(viewPlaceholder.d, adView, (ViewGroup.LayoutParams) viewPlaceholder.f, viewGroup);
            }
        }
        // The record is wiped on every call, whether or not a restore happened, so a second
        // collapse cannot reinsert into a stale parent; -1 marks the index as unset.
        Reference weakReference2 = (WeakReference) viewPlaceholder.e;
        if (weakReference2 != null) {
            weakReference2.clear();
        }
        viewPlaceholder.e = null;
        viewPlaceholder.f = null;
        viewPlaceholder.d = -1;
        AdStateMachine adStateMachine = adView.stateMachine;
        // compareAndSet(true, false) both tests and clears the flag, so Collapsed is dispatched at
        // most once per time the flag was set, and a repeated collapse does not dispatch it again.
        boolean compareAndSet = adStateMachine.failedToShow.compareAndSet(true, false);
        if (compareAndSet) {
            adStateMachine.dispatchEvent(adEvent);
        }
        // When the view's flag was already clear and the collapse is not animated, the controller
        // is skipped entirely and only the completion callback runs.
        if (compareAndSet || animated) {
            AdController adController = adView.controller;
            DebugLog.log(adController.tag, "onCollapsed", false);
            AdStateMachine adStateMachine2 = adController.stateMachine;
            // The controller's state machine has its own flag, tested and cleared the same way and
            // independently of the view's.
            if (adStateMachine2.failedToShow.compareAndSet(true, false)) {
                adStateMachine2.dispatchEvent(adEvent);
            }
            AdPhase adPhase = adController.phase;
            // With no active phase there is nobody to notify beyond the state machine.
            if (adPhase != null) {
                AdController2 adController2 = (AdController2) adPhase;
                DebugLog.log(adController2.tag, "AdPhase - onCollapsed", false);
                // Reports the collapse as an OnCollapse event through the volume events' sink
                // before any listener is notified.
                adController2.getVolumeEvents().eventSink.send(EventType.OnCollapse, null, null);
                // Copy-on-write lists iterate over a snapshot, so listeners added or removed
                // during this loop do not break it. Entries that fail the cast are skipped
                // silently, and each match is posted to the main thread with the action code for
                // this list.
                for (AdComponent t : (CopyOnWriteArrayList<AdComponent>) adController2.collapseListeners) {
                    AdComponent adComponent = null;
                    try {
                        adComponent = (AdComponent) AdComponent.class.cast(t);
                    } catch (Throwable unused) {
                    }
                    if (adComponent != null) {
                        UiThread.runOnMainThread(new ActionDispatchRunnable(adComponent, 17));
                    }
                }
                for (AdComponent t2 : (CopyOnWriteArrayList<AdComponent>) adController2.finishListeners) {
                    AdComponent adComponent2 = null;
                    try {
                        adComponent2 = (AdComponent) AdComponent.class.cast(t2);
                    } catch (Throwable unused2) {
                    }
                    if (adComponent2 != null) {
                        UiThread.runOnMainThread(new ActionDispatchRunnable(adComponent2, 18));
                    }
                }

                // Component listeners that are not also AdComponents fail the cast and receive
                // nothing.
                for (ComponentListener t22 : (CopyOnWriteArrayList<ComponentListener>) adController2.componentListeners) {
                    AdComponent adComponent2 = null;
                    try {
                        adComponent2 = (AdComponent) AdComponent.class.cast(t22);
                    } catch (Throwable unused2) {
                    }
                    if (adComponent2 != null) {
                        UiThread.runOnMainThread(new ActionDispatchRunnable(adComponent2, 19));
                    }
                }
                VolumeEvents volumeEvents = adController2.getVolumeEvents();
                AdComponent adComponent2 = null;
                try {
                    // The volume events object itself is notified only if it is also an
                    // AdComponent.
                    adComponent2 = (AdComponent) AdComponent.class.cast(volumeEvents);
                } catch (Throwable unused3) {
                }
                if (adComponent2 != null) {
                    UiThread.runOnMainThread(new ActionDispatchRunnable(adComponent2, 20));
                }
            }
        }
        // The callback runs on every path, including when nothing was restored or dispatched.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
