/*
 * Shows drawables from image-load callbacks in an ImageView and runs an Animatable drawable only
 * between lifecycle onStart and onStop. Each drawable swap stops the outgoing animation, then
 * updateAnimation starts or stops the new one according to the shared started flag.
 */
package app.ui.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatableImageTarget(
    @JvmField val view: ImageView,
) : DefaultLifecycleObserver, DrawableTarget {

    /**
     * Set only by onStart and onStop, so a drawable set while this is false stays stopped.
     */
    @JvmField
    var started = false

    fun updateAnimation() {
        val drawable = view.drawable
        if (drawable !is Animatable) return
        if (started) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    fun replaceDrawable(drawable: Drawable?) {
        // Stopping the old drawable first keeps it from animating after it leaves the view.
        val animatable = view.drawable as? Animatable
        animatable?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun onLoadStarted(drawable: Drawable?) {
        replaceDrawable(drawable)
    }

    override fun onLoadCleared(drawable: Drawable?) {
        replaceDrawable(drawable)
    }

    override fun onLoadFailed(drawable: Drawable?) {
        replaceDrawable(drawable)
    }

    /**
     * Identity rests on the view, so two targets for one ImageView compare equal.
     */
    override fun hashCode(): Int = view.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || other is AnimatableImageTarget && view == other.view
    }
}
