/*
 * Builds a small shopping card from a layout, adds an icon view created in code, and reads its
 * title, icon and image from styled attributes. The constructor must inflate first, because the
 * view getters look their views up on every access. It then picks and attaches the icon view, and
 * only afterwards applies the attribute values through the setters.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.attrs.StyleableIds
import com.jalrorel.game.free.superfarmers.R
import delegates.ViewPropertyDelegate
import resources.ResourceUtils
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView
import theme.ThemeAttributes

class ShoppingCardSmall(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {
    /**
     * Looked up with findViewById on each access, so it only works after the inflate call in init.
     */
    private val titleTextView: TextView
        get() = findViewById(R.id.shopping_card_title)
    private val imageImageView: ImageView
        get() = findViewById(R.id.shopping_card_image)
    private val root: ConstraintLayout
        get() = findViewById(R.id.root)

    private val titleLazy = ViewPropertyDelegate { titleTextView }
    /**
     * The null initializer goes straight to the backing field, so this setter, which needs
     * iconImageView, first runs at the icon assignment near the end of init.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            value?.apply {
                iconImageView.setImage(this)
                a_2.D(imageImageView)
                a_2.X(iconImageView, true)
            } ?: a_2.D(iconImageView)
        }
    var image: Drawable? = null
        set(value) {
            field = value
            value?.apply {
                imageImageView.setImageDrawable(this)
                a_2.D(iconImageView)
                a_2.X(imageImageView, true)
            } ?: a_2.D(imageImageView)
        }
    var title: CharSequence? by titleLazy
    private lateinit var iconImageView: IconVectorView

    init {
        inflate(context, R.layout.view_shopping_card_small, this)
        setCardBackgroundColor(ThemeAttributes.resolveThemeAttribute(context, R.attr.colorCardTint))
        a_2.n(this, context.getColor(R.color.color_ripple))
        val arr = context.theme.obtainStyledAttributes(attrs, StyleableIds.tooltipAttrs, defStyleAttr, 0)

        // Attribute index 1 picks the icon view class: 0 gives the primary view tinted with the
        // inverse type color, and 1 gives the plain vector view.
        when(arr.getInt(1, 0)){
            0 -> {
                iconImageView = IconVectorPrimaryView(this.context!!)
                iconImageView.setImageTintColor(ColorStateList.valueOf(this.context.getColor(R.color.color_type_inverse)))
            }
            1 ->  iconImageView = IconVectorView(this.context!!)
        }

        root.addView(iconImageView)

        val layoutParams = ConstraintLayout.LayoutParams(a_2.y(R.dimen.image_size, this), a_2.y(R.dimen.image_size, this)
        ).apply {
            val padding = a_2.y(R.dimen.shopping_card_small_padding, this@ShoppingCardSmall)
            setMargins(padding, padding, padding, padding)
            // constrain the icon to the root layout
            l = root.id
            v = root.id
        }
        iconImageView.layoutParams = layoutParams
        iconImageView.requestLayout()
        // Attribute indices 3, 0 and 2 hold the title, icon and image. The image is applied after
        // the icon, so when both are set the image setter's a_2 calls run last.
        title = arr.getString(3)
        icon = ResourceUtils.getDrawableByPos(0, this.context, arr)
        image = ResourceUtils.getDrawableByPos(2, this.context, arr)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // height follows the width spec
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
