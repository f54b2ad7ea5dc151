/*
 * Routes rendering callbacks to the ad's view host, container and layout. It also sends
 * event-driven network requests. Its two constructors give the owner and adView fields different
 * types, and each method casts them to what it needs. The playback, click and privacy methods need
 * the AdContainer and AdViewListener constructor, as do the model and animation methods.
 * dispatchEvent and the fallback log in sendNetworkRequest need an AdController2 owner. Calls
 * reaching an absent view host do nothing, or complete at once when a completion callback is
 * given.
 */
package io.bidmachine.rendering.internal.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import factories.IndexedSupplier;

import games.my.mrgs.notifications.internal.a_2;

import handlers.IndexedHandler;

import io.bidmachine.media3.exoplayer.source.d0_2;
import io.bidmachine.rendering.RenderingRepositoryFactory;
import io.bidmachine.rendering.ad.view.AdExpandAction;
import io.bidmachine.rendering.ad.view.AdViewHost;
import io.bidmachine.rendering.ad.view.AdViewListener;
import io.bidmachine.rendering.ad.view.AdViewTask;
import io.bidmachine.rendering.internal.AdComponent;
import io.bidmachine.rendering.internal.DebugLog;
import io.bidmachine.rendering.internal.event.EventDispatchCallback;
import io.bidmachine.rendering.internal.event.EventDispatcher;
import io.bidmachine.rendering.internal.state.AdEvent;
import io.bidmachine.rendering.internal.state.AdStateMachine;
import io.bidmachine.rendering.model.ContainerModel;
import io.bidmachine.rendering.model.EventModel;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.model.NavigationModel;
import io.bidmachine.rendering.model.PrivacySheetModel;
import io.bidmachine.rendering.model.animation.AnimationGroup;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.network.Method;
import io.bidmachine.util.network.NetworkRequest;
import io.bidmachine.util.network.Redirect;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each method casts owner or adView to one type, so calling a method built for the other
 * constructor throws ClassCastException.
 */
public final class AdController implements ControllerCallbacks {

    public final Object owner;
    // Application context or the ad view listener, depending on the constructor
    public final Object adView;

    public AdController(AdController2 owner, Context context) {
        this.owner = owner;
        this.adView = context.getApplicationContext();
    }

    public AdController(AdContainer adContainer, AdViewListener adView) {
        this.owner = adContainer;
        this.adView = adView;
    }

    /**
     * Both pause and play only ask the host's playback to update. Neither passes a direction.
     */
    @Override
    public void pause() {
        AdViewHost adRef = (AdViewHost) ((AdViewListener) adView).adRef.get();
        if (adRef != null) {
            adRef.playback.update();
        }
    }

    @Override
    public void play() {
        AdViewHost adRef = (AdViewHost) ((AdViewListener) adView).adRef.get();
        if (adRef != null) {
            adRef.playback.update();
        }
    }

    @Override
    public void release() {
        AdViewHost adRef = (AdViewHost) ((AdViewListener) adView).adRef.get();
        if (adRef != null) {
            adRef.playback.reset();
        }
    }

    @Override
    public void onClose() {
        AdViewHost adRef = (AdViewHost) ((AdViewListener) adView).adRef.get();
        if (adRef != null) {
            adRef.playback.reset();
        }
    }

    /**
     * compareAndSet makes Clicked reach the state machine only once. The log and the posted
     * AdViewTask still happen on every call.
     */
    @Override
    public void onComponentReady(SystemComponent systemComponent, NavigationModel navigationModel) {
        AdViewHost adRef = (AdViewHost) ((AdViewListener) adView).adRef.get();
        if (adRef != null) {
            AdStateMachine adStateMachine = adRef.stateMachine;
            if (adStateMachine.clicked.compareAndSet(false, true)) {
                adStateMachine.dispatchEvent(AdEvent.Clicked);
            }
            DebugLog.log(adRef.logTag, "notifyAdClicked", false);
            MainThread.run(new AdViewTask(adRef, systemComponent, navigationModel, 1));
        }
    }

    /**
     * Logs the privacy sheet opening, then runs the work with the model on the main thread.
     */
    @Override
    public void onStateChanged(PrivacySheetModel priority) {
        AdViewHost adRef = (AdViewHost) ((AdViewListener) adView).adRef.get();
        if (adRef != null) {
            DebugLog.log(adRef.logTag, "onOpenPrivacySheet", false);
            MainThread.run(new d0_2(8, adRef, priority));
        }
    }

    @Override
    public void applyModel(ContainerModel model) {
        ((AdContainer) owner).applyModel(model);
    }

    /**
     * The completion is wrapped in a ViewDestroyAction and then in DebugLog.safe. With no active
     * controller it runs at once. Otherwise it runs after the active layout's root view has been
     * animated.
     */
    @Override
    public void animate(AnimationGroup animationGroup, Function0<Unit> complete) {
        AdContainer adContainer = (AdContainer) owner;
        ScreenController activeController = adContainer.activeController;
        Function0<Unit> safeComplete = DebugLog.safe(new ViewDestroyAction(adContainer, activeController, complete));
        if (activeController == null) {
            safeComplete.invoke();
            return;
        }
        adContainer.animator.animate(((AdController2) activeController).layout().rootView, animationGroup, safeComplete);
    }

    /**
     * A non-null top of controllerStack is prepared and dismissed with the group. Otherwise the
     * active screen is animated as in animate.
     */
    @Override
    public void animateOut(@NonNull AnimationGroup animationGroup, @NonNull Function0<Unit> complete) {
        AdContainer adContainer = (AdContainer) owner;
        boolean hasOpenDialog = (ScreenController) adContainer.controllerStack.peek() != null;
        if (hasOpenDialog) {
            adContainer.prepareDismiss(animationGroup);
            adContainer.dismissTop(animationGroup, complete);
        } else {
            animate(animationGroup, complete);
        }
    }

    /**
     * animateIn and animateSlide toggle the same failedToShow flag. For example, with the flag
     * true, this call sets it false, fires Collapsed and collapses through the host. A second call
     * finds it false and only completes.
     */
    @Override
    public void animateIn(@NonNull AnimationGroup animationGroup, @NonNull Function0<Unit> complete) {
        AdContainer adContainer = (AdContainer) owner;
        AdStateMachine adStateMachine = adContainer.stateMachine;
        boolean isCollapsed = adStateMachine.failedToShow.compareAndSet(true, false);
        if (isCollapsed) {
            adStateMachine.dispatchEvent(AdEvent.Collapsed);
        }
        if (!isCollapsed) {
            complete.invoke();
            return;
        }
        boolean isAnimationEnqueued = false;
        AdViewHost adRef = (AdViewHost) adContainer.adViewListener.adRef.get();
        // With no host, the completion still runs, so the caller is never left waiting.
        if (adRef != null) {
            AdViewHost.collapse(adRef, animationGroup, complete);
            isAnimationEnqueued = true;
        }
        if (!isAnimationEnqueued) {
            complete.invoke();
        }
    }

    /**
     * Mirrors animateIn. The flag moving from false to true fires Expanded and posts an
     * AdExpandAction on the main thread. If the flag was already true, the call only completes.
     */
    @Override
    public void animateSlide(@NonNull AnimationGroup animationGroup, @NonNull Function0<Unit> complete) {
        AdContainer adContainer = (AdContainer) owner;
        AdStateMachine adStateMachine = adContainer.stateMachine;
        boolean isExpanded = adStateMachine.failedToShow.compareAndSet(false, true);
        if (isExpanded) {
            adStateMachine.dispatchEvent(AdEvent.Expanded);
        }
        if (!isExpanded) {
            complete.invoke();
            return;
        }

        boolean isAnimationEnqueued = false;
        AdViewHost adRef = (AdViewHost) adContainer.adViewListener.adRef.get();
        if (adRef != null) {
            MainThread.run(new AdExpandAction(adRef, animationGroup, complete));
            isAnimationEnqueued = true;
        }

        if (!isAnimationEnqueued) {
            complete.invoke();
        }
    }

    /**
     * The component is looked up in the primary list, then in the secondary list. The list it was
     * found in is passed to applyEvent. An unknown id completes immediately without changing the
     * layout.
     */
    public void dispatchEvent(@NonNull String containerId, EventModel eventModel, AnimationGroup animationGroup, Function0<Unit> complete) {
        AdController2 controller2 = (AdController2) owner;
        CopyOnWriteArrayList adObjects = controller2.primaryComponents;
        AdComponent adComponent = AdController2.findComponent(containerId, adObjects);
        if (adComponent == null) {
            adObjects = controller2.secondaryComponents;
            adComponent = AdController2.findComponent(containerId, adObjects);
        }

        if (adComponent == null) {
            complete.invoke();
            return;
        }

        // The layout-changed reference is bound to the event dispatcher's onLayoutChanged, so the
        // dispatcher hears about each applied layout change.
        controller2.layout().applyEvent(adComponent,
                adObjects,
                eventModel,
                animationGroup,
                new LayoutChangedReference(0, controller2.events().dispatcher, EventDispatcher.class, "onLayoutChanged", "onLayoutChanged()V", 0),
                complete
        );
    }

    public void sendNetworkRequest(@NonNull String id,
                                   @NonNull EventType methodType,
                                   String payload,
                                   @NonNull List values,
                                   @NonNull String url,
                                   EventDispatchCallback eventDispatchCallback) {
        // With a provider, sends a POST to url with two empty maps and manual redirects. The body
        // is built from the event type, id, payload and values, and the handler forwards the
        // result to eventDispatchCallback. Without a provider, the callback is invoked with null,
        // so the event still resolves.
        if (RenderingRepositoryFactory.provider != null) {
            HashMap userData = new HashMap<>();
            HashMap metrics = new HashMap<>();
            a_2 requestBody = new a_2(methodType, id, payload, values);
            IndexedSupplier supplier = new IndexedSupplier(27);
            IndexedHandler handler = new IndexedHandler(eventDispatchCallback, 13);

            new NetworkRequest(url, Method.Post, userData, metrics, Redirect.Manual, null, requestBody, supplier, handler, null)
                    .execute(NetworkRequest.DEFAULT_EXECUTOR);
        } else {
            DebugLog.log(((AdController2) owner).logTag, "Can't request PermissionRequest. NetworkRequestBuilder is null", true);
            eventDispatchCallback.invoke(null);
        }
    }

}
