/*
 * Adapts one ValueAnimator update callback to one of two static handlers on d85, chosen by the
 * kind fixed at construction: kind 0 calls d85.b and every other kind calls d85.a, each with the
 * owner and the animator.
 */
package app.dispatch3;

import android.animation.ValueAnimator;

import yads.d85;

public final class AnimatorForwarder implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final d85 owner;

    public AnimatorForwarder(d85 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                d85.b(this.owner, valueAnimator);
                return;
            default:
                d85.a(this.owner, valueAnimator);
                return;
        }
    }
}
