/*
 * Builds a small shop card that shows either a vector icon or a plain image over its background,
 * configured from the shoppingCard styleable attributes. The icon view is created in code, as one
 * of two kinds chosen by an attribute, and added to the inflated root with fixed margins. The icon
 * and image setters each hide the other's view, so the non-null drawable set last is the one that
 * shows. Measuring reuses the width spec for the height.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView
import app.util2.resolveThemeAttribute
import a.ButtonComposables
import app.ui.attrs.Styleables

class ShopCardContent(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    /**
     * A null value is stored but leaves the root's current background as it was.
     */
    var backroundColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                root.setBackgroundColor(value)
            }
        }

    /**
     * Created in init rather than inflated. Both drawable setters read it, so it must be assigned
     * before their first call, which also happens in init.
     */
    private lateinit var iconImageView: IconVectorView

    private val imageImageView: ImageView
        get() = findViewById(R.id.shopping_card_image)

    private val root: ConstraintLayout
        get() = findViewById(R.id.root)

    var icon: Drawable? = null
        set(value) {
            field = value
            val iconImageView = iconImageView
            // A null icon hides only the icon view and leaves the image view as it was.
            if (value != null) {
                iconImageView.setImage(value)
                imageImageView.isGone = true
                iconImageView.isVisible = true
            } else {
                iconImageView.isGone = true
            }
        }

    var image: Drawable? = null
        set(value) {
            field = value
            val imageImageView = imageImageView
            if (value != null) {
                imageImageView.setImageDrawable(value)
                // For example, when both the icon and the image attributes are set, init applies
                // the icon first and the image second, so the image ends up visible and the icon
                // hidden.
                iconImageView.isGone = true
                imageImageView.isVisible = true
            } else {
                imageImageView.isGone = true
            }
        }

    init {
        this.apply {
            inflate(context, R.layout.view_shop_card_content, this)
            setCardBackgroundColor(context.resolveThemeAttribute(R.attr.colorCardTint))
            rippleColor =  ColorStateList.valueOf(context.getColor(R.color.color_ripple))
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, Styleables.shoppingCard, defStyleAttr, 0
            )

            // Attribute indices: 0 icon, 1 icon view type, 2 image
            when (typedArray.getInt(1, 0)) {
                0 -> {
                    // Type 0 uses a primary icon view tinted with color_type_inverse; type 1 uses
                    // a plain IconVectorView with no tint set here.
                    iconImageView = IconVectorPrimaryView(this.context).apply {
                        setImageTintColor(
                            ColorStateList.valueOf(this@ShopCardContent.context.getColor(R.color.color_type_inverse))
                        )
                    }
                }
                1 -> {
                    iconImageView = IconVectorView(this.context)
                }
            }

            root.addView(iconImageView)

            // The icon matches the root's size, inset by ym_space2XS on the left and right and by
            // ym_spaceM on the top and bottom.
            iconImageView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(
                    resources.getDimensionPixelSize(R.dimen.ym_space2XS),
                    resources.getDimensionPixelSize(R.dimen.ym_spaceM),
                    resources.getDimensionPixelSize(R.dimen.ym_space2XS),
                    resources.getDimensionPixelSize(R.dimen.ym_spaceM),
                )
            }
            iconImageView.requestLayout()

            icon = ButtonComposables.resolveDrawable(0, this.context, typedArray)
            image = ButtonComposables.resolveDrawable(2, this.context, typedArray)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is also passed as the height spec, so both sides are measured against the
        // same limit; an exact width of 160 px gives a height of 160 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
