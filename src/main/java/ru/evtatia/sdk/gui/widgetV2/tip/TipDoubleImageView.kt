/*
 * Fills the two icon containers with image views from overridable factory methods, and keeps their
 * drawables and enabled state in step with the base tip. The icon views are created in
 * initChildViews during base construction, before applyAttributes and setEnabled reach them.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView

open class TipDoubleImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AbstractTipDoubleImageView(context, attrs, defStyleAttr) {

    /**
     * It is lateinit with no initializer, so the value assigned during the superclass constructor
     * is not overwritten when this class's own initializers run.
     */
    lateinit var leftImageView: AbstractIconImageView
        protected set
    lateinit var rightImageView: AbstractIconImageView
        protected set

    val leftIcon: Drawable?
        get() = leftImageView.image

    val rightIcon: Drawable?
        get() = rightImageView.image

    final override fun initChildViews() {
        leftImageView = createLeftImageView()
        rightImageView = createRightImageView()
        leftIconContainer.addView(leftImageView)
        rightIconContainer.addView(rightImageView)
    }

    final override fun applyAttributes(arr: TypedArray) {
        // The icons come from attribute indices 14 and 18 and are set before the base attributes,
        // which include the enabled state.
        setLeftIcon(arr.getDrawable(14))
        setRightIcon(arr.getDrawable(18))


        super.applyAttributes(arr)
    }

    /** @suppress */
    open fun createLeftImageView(): AbstractIconImageView {
        return IconImageView(context!!)
    }

    /** @suppress */
    open fun createRightImageView(): AbstractIconImageView {
        return IconImageView(context!!)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        leftImageView.isEnabled = enabled
        rightImageView.isEnabled = enabled
    }

    fun setLeftIcon(value: Drawable?) {
        // The container is passed to a_2.X with whether a drawable is present, then the view
        // receives the drawable, which may be null.
        a_2.X(leftIconContainer, value != null)
        leftImageView.setImage(value)
    }

    fun setRightIcon(value: Drawable?) {
        a_2.X(rightIconContainer, value != null)
        rightImageView.setImage(value)
    }
}
