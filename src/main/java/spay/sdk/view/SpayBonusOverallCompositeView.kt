package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.spay.SuccessScreenBonusOverallCompositeViewState

/** The success screen's bonus line: what the order earned or spent in bonuses. */
class SpayBonusOverallCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun show(state: SuccessScreenBonusOverallCompositeViewState?) {
        if (state is SuccessScreenBonusOverallCompositeViewState.NotShow) visibility = GONE
    }
}
