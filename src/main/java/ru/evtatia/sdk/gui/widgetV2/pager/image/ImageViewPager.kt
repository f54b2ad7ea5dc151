/*
 * Shows a flat, rounded card that holds an image ViewPager2, a circle page indicator and a
 * bookmark icon, all inflated from one layout in init. Every child view is looked up by id each
 * time it is used, so nothing here works until init has inflated that layout. Callers fill the
 * pager by setting an adapter, switch the bookmark state with setBookmarkEnabled and hear bookmark
 * taps through bookmarkListener.
 */
package ru.evtatia.sdk.gui.widgetV2.pager.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.jalrorel.game.free.superfarmers.R
import jk.PageAdapter
import ru.evtatia.sdk.gui.widget.BaseCardView
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView
import app.util2.resolveThemeAttribute

class ImageViewPager (
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    ): BaseCardView(context, attrs, defStyleAttr) {

    private val pageIndicator: CirclePageIndicator
        get() = findViewById(R.id.page_indicator)

    private val viewPager: ViewPager2
        get() = findViewById(R.id.image_view_pager)

    private val bookmarkIconLayout: View
        get() = findViewById(R.id.bookmark_icon_layout)

    var adapter: PageAdapter?
        get() = null
        set(value) {
            // Each new adapter is put on the pager first, and then the pager is handed to the
            // indicator again, so the indicator is given the pager only once it holds the new
            // adapter.
            viewPager.adapter = value
            pageIndicator.setViewPager(viewPager)
        }

    fun setPagerIndicatorVisible(isVisible: Boolean) {
        pageIndicator.isVisible = isVisible
    }

    private val bookmarkIconView: IconVectorSmallView
        get() = findViewById(R.id.bookmark_icon_view)

    fun setBookmarkEnabled(value: Boolean) {
        if (value) {
            // The bookmark's enabled flag doubles as its saved state: when it is enabled the
            // description offers removal from the wishlist, otherwise it offers adding.
            bookmarkIconView.contentDescription = context.getString(R.string.shopping_card_medium_remove_from_wishlist)
        } else {
            bookmarkIconView.contentDescription = context.getString(R.string.shopping_card_medium_add_to_wishlist)
        }
        bookmarkIconView.isEnabled = value
    }

    var bookmarkListener: ((Boolean) -> Unit)? = null
        set(value) {
            // The click handler is installed even for a null listener but fires only when the
            // assigned value was non-null. It reports the icon's current enabled flag without
            // changing it, so the caller must call setBookmarkEnabled to flip the state.
            bookmarkIconLayout.setOnClickListener {
                if (value != null) {
                    bookmarkListener?.invoke(bookmarkIconView.isEnabled)
                }
            }
            field = value
        }

    init {
        this.apply {
            setCardBackgroundColor(this.context.resolveThemeAttribute(R.attr.colorCardTint))
            cardElevation = 0F
            radius = resources.getDimension(R.dimen.ym_spaceL)
            inflate(context, R.layout.view_image_view_pager, this)
            // ViewPager2 keeps two pages on each side of the current one created and laid out
            // beyond the visible page.
            viewPager.offscreenPageLimit = OFFSCREEN_PAGE_COUNT
        }
    }

    private companion object {
        const val OFFSCREEN_PAGE_COUNT = 2
    }
}
