/*
 * Swaps the default icon views for fade vector views, with the inverse variant on the left and the
 * plain one on the right.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeInverseView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView

class TipMarketingDoubleImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TipDoubleImageView(context, attrs, defStyleAttr) {

    /**
     * Called from initChildViews during base construction, before this class's constructor body
     * runs.
     */
    override fun createLeftImageView(): AbstractIconImageView {
        return IconVectorFadeInverseView(context!!)
    }

    override fun createRightImageView(): AbstractIconImageView {
        return IconVectorFadeView(context!!)
    }
}
