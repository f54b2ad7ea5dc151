/*
 * Shows a fixed sticker drawable, chosen once at construction from a style attribute and, for two
 * sticker kinds, from the language of the first configured locale.
 */
package ru.evtatia.sdk.gui.widgetV2.sticker

import android.content.Context
import android.os.LocaleList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.attrs.StyleableIds
import com.jalrorel.game.free.superfarmers.R

class StickerInverseView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val arr = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.badgeAttrs,
            defStyleAttr,
            0
        )

        // sticker type index from the style attribute
        val currentShape = arr.getInt(0, 0)

        val locales: LocaleList = resources.configuration.locales
        // Only the language code is compared, so any Russian regional locale counts as ru, and
        // every other language gets the English drawable.
        val currentLocale = locales[0].language

        // Kinds 0 and 3 have Russian and English drawables, and kinds 1 and 2 have one each. For
        // example, kind 3 under a ru-RU locale shows the Russian offer sticker, and an unknown
        // kind such as 7 falls back to the English cashback sticker.
        when (currentShape) {
            0 -> {
                val sticker = if (currentLocale == "ru") {
                    R.drawable.ic_sticker_cashback_inverse_ru
                } else {
                    R.drawable.ic_sticker_cashback_inverse_en
                }
                setImageResource(sticker)
            }
            1 -> {
                setImageResource(R.drawable.ic_sticker_credit_inverse)
            }
            2 -> {
                setImageResource(R.drawable.ic_sticker_percent_inverse)
            }
            3 -> {
                val sticker = if (currentLocale == "ru") {
                    R.drawable.ic_sticker_offer_inverse_ru
                } else {
                    R.drawable.ic_sticker_offer_inverse_en
                }
                setImageResource(sticker)
            }
            else -> {
                setImageResource(R.drawable.ic_sticker_cashback_inverse_en)
            }
        }
    }
}
