/*
 * Placeholder medium card that inflates a shimmer layout over the card tint colour. It keeps the
 * width-driven height of its medium base class, so it is 1.72 times as tall as it is wide, like
 * the filled medium card.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import com.jalrorel.game.free.superfarmers.R
import app.util2.resolveThemeAttribute

class ShoppingCardShimmerMedium(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ShoppingCardBaseMedium(context, attrs, defStyleAttr) {

    init {
        this.apply {
            inflate(context, R.layout.view_shopping_card_shimmer_medium, this)
            setCardBackgroundColor(context.resolveThemeAttribute(R.attr.colorCardTint))
        }
    }
}
