package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.spay.SPayAppComponent
import app.spay.SpayDigestHelper
import coil.ImageLoader
import coil.request.ImageRequest
import com.jalrorel.game.free.superfarmers.R

/** A card's bank logo: loaded from the card's logo address with the SDK's image loader. */
class CardLogoCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val logo = AppCompatImageView(context).also {
        it.setImageResource(R.drawable.spay_card_logo_placeholder)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows the logo at [url]; without one the placeholder stays. */
    fun a(url: String?) {
        val component = SpayDigestHelper.composeRuntimeRegistry?.b as? SPayAppComponent
        if (url == null || component == null) return
        val coil = component.createCoilComponent()
        (coil.imageLoader as ImageLoader).enqueue(ImageRequest.Builder(coil.context).data(url).target(logo).build())
    }
}
