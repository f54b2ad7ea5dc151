/*
 * Placeholder small card that inflates its shimmer layout over the card tint colour.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import com.jalrorel.game.free.superfarmers.R
import app.util2.resolveThemeAttribute

class ShoppingCardShimmerSmall (
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    init {
        this.apply {
            inflate(context, R.layout.view_shopping_card_shimmer_small, this)
            setCardBackgroundColor(context.resolveThemeAttribute(R.attr.colorCardTint))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reusing the width spec as the height spec measures it the same way as ShopCardContent;
        // an exact width of 120 px gives a height of 120 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
