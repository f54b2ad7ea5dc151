/*
 * Effect with no visible change: it returns no animator, reports itself as not animated but as
 * affecting layout, and keeps the interface's empty save, restore and apply defaults.
 */
package io.bidmachine.rendering.model.animation.effect;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NoOpEffect implements AnimationEffect {

    @Override
    public @Nullable Animator createAnimator(@NonNull View endValueView, boolean isHidingAnimation) {
        return null;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public boolean affectsLayout() {
        return true;
    }

}
