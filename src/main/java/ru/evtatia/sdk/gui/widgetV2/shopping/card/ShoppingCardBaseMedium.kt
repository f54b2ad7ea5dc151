/*
 * Base for medium shopping cards: a flat card with a fixed corner radius whose height follows its
 * width. It also offers a bookmark container that subclass layouts provide by id.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.gui.widget.BaseCardView

open class ShoppingCardBaseMedium(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCardView(context, attrs, defStyleAttr) {

    /**
     * Looked up by id on each access, so it only resolves after a subclass has inflated a layout
     * that contains bookmarkLayout.
     */
    val bookmarkLayout: FrameLayout
        get() = findViewById(R.id.bookmarkLayout)

    init {
        this.apply {
            cardElevation = 0F
            radius = resources.getDimension(R.dimen.shopping_card_medium_corner_radius)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the width times 1.72, truncated, and keeps the width spec's mode; for
        // example a width of 200 px gives a height of 344 px.
        val height = (MeasureSpec.getSize(widthMeasureSpec) * ASPECT_RATIO).toInt()
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(widthMeasureSpec))
        )
    }

    fun setBookmarkVisible(value: Boolean) {
        bookmarkLayout.isVisible = value
    }

    private companion object {
        const val ASPECT_RATIO = 1.72
    }
}
