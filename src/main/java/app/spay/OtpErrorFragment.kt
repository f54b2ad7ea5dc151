/*
 * Shows the OTP error screen for a PaymentSession view model: it inflates the layout, binds its
 * required views, wires the payment-methods button and takes its navigator and resource provider
 * from the app component. createBinding checks each required child in turn and stops at the first
 * one missing, reporting its resource name. onViewReady needs a binding to exist before it
 * attaches the click listener.
 */
package app.spay

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.jalrorel.game.free.superfarmers.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import bindings.LayoutBinding
import errors.ErrorThrower

class OtpErrorFragment : BaseBindingFragment<PaymentSession, SpayLayoutOtpErrorBinding>() {

    override fun getViewModelClass(): Class<PaymentSession> =
        PaymentSession::class.java

    override fun createBinding(): LayoutBinding? {
        // Inflated without a parent, so the root of the binding is the layout itself and must be a
        // ConstraintLayout.
        val view: View = layoutInflater.inflate(R.layout.spay_layout_otp_error, null, false)
        // Id reported when a required child view is missing
        var missingId = R.id.spay_sloe_actv_subtitle
        // Views are checked in the order subtitle, title, animation, button. missingId is moved
        // ahead before each check, so a failure names the view not found: if the title is absent,
        // missingId still holds the title id when the chain falls through.
        if ((io.bidmachine.media3.common.audio.c_2.x(R.id.spay_sloe_actv_subtitle, view) as SPayTextView?) != null) {
            missingId = R.id.spay_sloe_actv_title
            if ((io.bidmachine.media3.common.audio.c_2.x(R.id.spay_sloe_actv_title, view) as SPayTextView?) != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.spay_sloe_lottie_failure
                if ((io.bidmachine.media3.common.audio.c_2.x(R.id.spay_sloe_lottie_failure, view) as LottieAnimationView?)
                    != null
                ) {
                    missingId = R.id.spay_sloe_mb_to_payment_methods_button
                    val button = io.bidmachine.media3.common.audio.c_2.x(
                        R.id.spay_sloe_mb_to_payment_methods_button,
                        view
                    ) as SPayMaterialButton?
                    if (button != null) {
                        // Only the root and the button are kept; subtitle, title and animation are
                        // only checked for presence.
                        return SpayLayoutOtpErrorBinding(layout, button)
                    }
                }
            }
        }
        ErrorThrower.nullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewReady() {
        // Throws if no binding is attached.
        val binding = this.binding ?: throw BindingErrors.notAttached
        (binding as SpayLayoutOtpErrorBinding).payButton.setOnClickListener(io.bidmachine.media3.ui.m_2(this, 9))
    }

    /**
     * If the registry is null, nothing is injected and navigator and resourceProvider keep their
     * earlier values.
     */
    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (registry != null) {
            val component = registry.b as SPayAppComponent
            navigator = component.merchantOptionsProvider.get()
            resourceProvider = component.sessionProvider.get()
        }
    }
}
