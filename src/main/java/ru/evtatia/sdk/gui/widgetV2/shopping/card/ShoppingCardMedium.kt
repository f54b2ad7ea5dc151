/*
 * Medium shopping card that shows a photo or a placeholder, a title, a value, an advertising
 * caption, a bookmark and three stickers, laid out from view_shopping_card_medium. Init reads the
 * starting title, value and image from the shoppingCard attributes. After that, callers change the
 * state through setters that update views found by id. The photo and the placeholder share one
 * slot, and image, setLink and the placeholder drawable decide which of them shows. The height
 * follows the width through the medium base class, and setEnabled changes only the bookmark
 * visibility and the opacity.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextCaption2View
import ru.evtatia.sdk.gui.widgetV2.sticker.StickerView
import app.util2.resolveThemeAttribute
import a.ButtonComposables
import app.ui.attrs.Styleables

class ShoppingCardMedium(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ShoppingCardBaseMedium(context, attrs, defStyleAttr) {

    private val advertisingTextView: TextCaption2View
        get() = findViewById(R.id.advertisingTextView)
    private val bookmarkImageView: AppCompatImageView
        get() = findViewById(R.id.bookmarkImageView)
    private val creditStickerView: StickerView
        get() = findViewById(R.id.creditStickerView)
    private val offerStickerView: StickerView
        get() = findViewById(R.id.offerStickerView)
    private val percentStickerView: StickerView
        get() = findViewById(R.id.percentStickerView)
    private val photoImageView: AppCompatImageView
        get() = findViewById(R.id.photoImageView)
    private val photoPlaceholderImageView: AppCompatImageView
        get() = findViewById(R.id.photoPlaceholderImageView)
    private val titleTextView: TextCaption1View
        get() = findViewById(R.id.titleTextView)
    private val valueTextView: TextCaption1View
        get() = findViewById(R.id.valueTextView)

    var image: Drawable? = null
        set(value) {
            // The field is stored before the views change because setLink reads image later to
            // decide whether the placeholder stays hidden.
            field = value
            photoImageView.setImageDrawable(value)
            if (value != null) {
                photoImageView.isVisible =  true
                photoPlaceholderImageView.isGone = true
            } else {
                photoImageView.isGone =  true
                photoPlaceholderImageView.setImageDrawable(
                    AppCompatResources.getDrawable(photoPlaceholderImageView.context, R.drawable.ic_camera_l)
                )
                photoPlaceholderImageView.isVisible = true
            }
        }

    var title: String? = null
        set(value) {
            field = value
            titleTextView.text = value
        }

    var value: String? = null
        set(value) {
            field = value
            valueTextView.text = value
        }

    /**
     * As on the other cards, enabled means the item is bookmarked, so the description then offers
     * removal from the wishlist.
     */
    fun setBookmarkEnabled(value: Boolean) {
        if (value) {
            bookmarkImageView.contentDescription = context.getString(R.string.shopping_card_medium_remove_from_wishlist)
        } else {
            bookmarkImageView.contentDescription = context.getString(R.string.shopping_card_medium_add_to_wishlist)
        }
        bookmarkImageView.isEnabled = value
    }

    var bookmarkListener: ((Boolean) -> Unit)? = null
        set(value) {
            // The listener gets the bookmark image's current enabled flag and is called only when
            // the assigned value was non-null. A tap does not flip that flag, so the caller
            // updates it with setBookmarkEnabled.
            bookmarkLayout.setOnClickListener {
                if (value != null) {
                    bookmarkListener?.invoke(bookmarkImageView.isEnabled)
                }
            }
            field = value
        }

    var advertisingText: String? = null
        set(value) {
            field = value
            advertisingTextView.text = value
        }

    var advertisingListener: (() -> Unit)? = null
        set(value) {
            // Makes the caption clickable and sends taps to the listener captured here; with a
            // null listener, taps do nothing.
            advertisingTextView.isClickable = true
            advertisingTextView.setOnClickListener {
                value?.invoke()
            }
            field = value
        }

    override fun setEnabled(enabled: Boolean) {
        // Disabling hides the bookmark and lowers opacity to 30 percent; enabling shows the
        // bookmark and restores full opacity.
        setBookmarkVisible(enabled)
        alpha = if (enabled) 1F else 0.3F
    }

    fun setCreditVisible(value: Boolean) {
        creditStickerView.isVisible = value
    }

    fun setOfferVisible(value: Boolean) {
        offerStickerView.isVisible = value
    }

    fun setPercentVisible(value: Boolean) {
        percentStickerView.isVisible = value
    }

    fun setLink(value: Boolean) {
        // Link mode hides the photo, colours the value text and the placeholder with the theme
        // accent, and shows a link icon in the placeholder slot.
        if (value) {
            photoImageView.isGone = true
            valueTextView.setTextColor(context.resolveThemeAttribute(R.attr.colorAccent))
            photoPlaceholderImageView.setImageDrawable(
                AppCompatResources.getDrawable(photoPlaceholderImageView.context, R.drawable.ic_link)
            )
            photoPlaceholderImageView.setColorFilter(
                photoPlaceholderImageView.context.resolveThemeAttribute(R.attr.colorAccent)
            )
            photoPlaceholderImageView.isVisible = true
        } else {
            // Leaving link mode restores the primary text colour and removes the accent tint. The
            // placeholder is hidden when an image is set; otherwise it gets the camera drawable
            // back.
            photoImageView.isVisible = true
            valueTextView.setTextColor(context.getColor(R.color.color_type_primary))
            photoPlaceholderImageView.clearColorFilter()
            if (image != null) {
                photoPlaceholderImageView.isVisible = false
            } else {
                photoPlaceholderImageView.setImageDrawable(
                    AppCompatResources.getDrawable(photoPlaceholderImageView.context, R.drawable.ic_camera_l)
                )
            }
        }
    }

    init {
        this.apply {
            // Inflation comes first because every view property here is looked up by id, and the
            // title, value and image setters below write to those views.
            inflate(context, R.layout.view_shopping_card_medium, this)
            setCardBackgroundColor(context.resolveThemeAttribute(R.attr.colorCardTint))
            rippleColor =  ColorStateList.valueOf(context.getColor(R.color.color_ripple))
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, Styleables.shoppingCard, defStyleAttr, 0
            )
            // Attribute indices: 2 image, 3 title, 4 value
            title = typedArray.getString(3)
            value = typedArray.getString(4)
            image = ButtonComposables.resolveDrawable(2, this.context, typedArray)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
