/*
 * Abstract base for small shopping cards that only removes the card elevation and applies the
 * small corner radius; each subclass inflates its own content and sets its own background.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.gui.widget.BaseCardView

abstract class ShoppingCardBaseSmall(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCardView(context, attrs, defStyleAttr) {

    init {
        this.apply {
            cardElevation = 0F
            radius = resources.getDimension(R.dimen.shopping_card_small_corner_radius)
        }
    }
}
