package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.animation.AnimationGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An expand in progress: the ad view's tag, its animation and what runs once it is expanded.
 */
public final class ExpandState {

    public final String tag;
    public final AnimationGroup animation;
    public final Function0<Unit> onExpanded;

    public ExpandState(String tag, AnimationGroup animation, Function0<Unit> onExpanded) {
        this.tag = tag;
        this.animation = animation;
        this.onExpanded = onExpanded;
    }
}
