package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.jalrorel.game.free.superfarmers.R

/** The bonuses a card would earn ("+N"), shown when there are some and bonuses are on. */
class SpayBonusCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Shows [amount] bonuses when [shown] and above zero; hides itself otherwise. */
    fun a(amount: Int, shown: Boolean) {
        visibility = if (shown && amount > 0) View.VISIBLE else View.GONE
        text = context.getString(R.string.spay_bonus_amount_template, amount)
    }
}
