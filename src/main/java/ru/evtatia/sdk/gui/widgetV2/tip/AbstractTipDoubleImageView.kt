/*
 * Provides a card with a message and left and right icon containers, and leaves the icon contents
 * to subclasses. Construction inflates the layout, calls the initChildViews hook, then applies
 * styled attributes through the overridable applyAttributes before setting the message line limit.
 * Subclass overrides therefore run before the subclass's own initializers have executed.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.content.res.TypedArray
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import app.ui.attrs.StyleableIds
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.gui.widget.BaseCardView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import theme.ThemeAttributes

/**
 * Widget represented information element with background.
 * You can set message and left and right icon click listeners.
 */


abstract class AbstractTipDoubleImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCardView(context, attrs, defStyleAttr) {
    /**
     * The lazy lookups defer findViewById until first use, which comes after the inflate in init.
     */
    private val messageLazy = lazy { findViewById<TextBodyView>(R.id.message) }
    private val leftIconContainerLazy = lazy { findViewById<FrameLayout>(R.id.left_icon_container) }
    private val rightIconContainerLazy = lazy { findViewById<FrameLayout>(R.id.right_icon_container) }

    private val messageView: TextBodyView by messageLazy
    val leftIconContainer: FrameLayout by leftIconContainerLazy
    val rightIconContainer: FrameLayout by rightIconContainerLazy
    /**
     * Initialised from the theme and changed only by setBackground, so backgroundColor does not
     * reflect a color given through attribute index 11.
     */
    private var backgroundValue: Int = ThemeAttributes.resolveThemeAttribute(context, R.attr.colorCardTint)
    val backgroundColor: Int
        get() = backgroundValue
    val messageAppearance: Int = R.style.Text_Body_Medium

    /** Message of tip widget.
     * null by default
     */
    var message: CharSequence?
        get() = messageView.text
        set(value) {
            messageView.text = value
        }

    init {
        inflate(this.context, R.layout.ym_tip_double_icon, this)
        initChildViews()

        val arr = this.context.theme.obtainStyledAttributes(attrs, StyleableIds.tagAttrs, defStyleAttr, 0)
        applyAttributes(arr)
        arr.recycle()

        val appBarAttrs = this.context.theme.obtainStyledAttributes(
            attrs ,
            StyleableIds.appBarAttrs, defStyleAttr, 0)
        // Without attribute index 1 the limit is Integer.MAX_VALUE, which leaves the message
        // unbounded.
        messageView.setMaxLines(appBarAttrs.getInt(1, Integer.MAX_VALUE))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        messageView.isEnabled = enabled
    }

    open fun initChildViews() = Unit

    /**
     * Reads the card color (11), ripple (12), message appearance (17), message (16) and enabled
     * state (13). The enabled write dispatches to setEnabled overrides, so any child views those
     * overrides touch must already exist.
     */
    open fun applyAttributes(arr: TypedArray) {
        val background = arr.getColor(11,
            ThemeAttributes.resolveThemeAttribute(context, R.attr.colorCardTint)
        )

        val rippleColor = arr.getColor(
            12,
            context.getColor(R.color.color_ripple)
        )

        setCardBackgroundColor(background)
        a_2.o(this, rippleColor)
        setMessageAppearance(arr.getResourceId(
            17,
            DEFAULT_VALUE
        ))
        message = arr.getString(16)
        isEnabled = arr.getBoolean(13, true)
    }

    fun setBackground(value: Int) {
        backgroundValue = value
        // The ripple is reset here to the color resource, not to the ripple given by the
        // attribute.
        val rippleColor = context.getColor(R.color.color_ripple)
        setCardBackgroundColor(value)
        a_2.o(this, rippleColor)
    }

    fun setLeftIconClickListener(listener: () -> Unit) {
        leftIconContainer.setOnClickListener { listener() }
    }

    fun setRightIconClickListener(listener: () -> Unit) {
        rightIconContainer.setOnClickListener { listener() }
    }

    fun setMessageAppearance(@StyleRes value: Int) {
        // Zero is never a valid Android resource id, so a missing attribute leaves the current
        // text appearance unchanged.
        if (value != DEFAULT_VALUE) {
            messageView.setTextAppearance(value)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
