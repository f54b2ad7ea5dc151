/*
 * Placeholder small card that inflates a shimmer layout over the card tint colour.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import com.jalrorel.game.free.superfarmers.R
import app.util2.resolveThemeAttribute

class ShopCardShimmer(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_shop_card_shimmer, this)
        setCardBackgroundColor(context.resolveThemeAttribute(R.attr.colorCardTint))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is measured with the width spec, so an exact 100 px width also gives a 100 px
        // tall card.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
