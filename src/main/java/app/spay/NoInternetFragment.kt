/*
 * Fragment for the no-internet screen. It takes its navigator and resource provider from the app
 * component. It builds its binding from spay_layout_no_internet only when all five expected views
 * exist. Once the view is ready it connects the two buttons to NoInternetClickListener with
 * indexes 0 and 1 and plays the failure sound.
 */
package app.spay

import android.media.MediaPlayer
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import errors.ErrorHelpers as Errors

internal class NoInternetFragment : BaseBindingFragment<BnplPaymentPlanViewModel, NoInternetBinding>() {
    override fun getViewModelClass(): Class<BnplPaymentPlanViewModel> =
        BnplPaymentPlanViewModel::class.java

    override fun injectDependencies() {
        val initializer =
            SpayDigestHelper.composeRuntimeRegistry
        // When composeRuntimeRegistry is null nothing is injected.
        initializer?.let {
            val component = it.b as SPayAppComponent
            navigator = component.configFetcher.get()
            resourceProvider = component.cryptoEngine.get()
        }
    }

    override fun onViewReady() {
        // binding is read again for each button and throws BindingErrors.notInitialized when
        // absent, so it must already be set.
        val currentBinding = binding ?: throw BindingErrors.notInitialized
        currentBinding.tryAgainButton.setOnClickListener(NoInternetClickListener(this, 0))
        val nextBinding = binding ?: throw BindingErrors.notInitialized
        nextBinding.toPaymentMethodsButton.setOnClickListener(NoInternetClickListener(this, 1))

        // The sound starts after both listeners are set, each time the view becomes ready.
        MediaPlayer.create(
            requireContext(),
            R.raw.spay_failure_payment_sound,
        ).start()
    }

    override fun createBinding(): NoInternetBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_no_internet, null, false)
        // missingId is advanced just before each lookup. On failure it names the first absent
        // view, in the order subtitle, title, animation, payment-methods button, try-again button.
        var missingId = R.id.spaySlniActvSubtitle
        if (c_2.x(R.id.spaySlniActvSubtitle, view) as SPayTextView? != null) {
            missingId = R.id.spaySlniActvTitle
            if (c_2.x(R.id.spaySlniActvTitle, view) as SPayTextView? != null) {
                missingId = R.id.spaySlniLottieFailure
                if (c_2.x(R.id.spaySlniLottieFailure, view) as LottieAnimationView? != null) {
                    missingId = R.id.spaySlniMbToPaymentMethodsButton
                    val button = c_2.x(R.id.spaySlniMbToPaymentMethodsButton, view) as SPayMaterialButton?
                    if (button != null) {
                        missingId = R.id.spaySlniMbTryAgainButton
                        val button1 = c_2.x(R.id.spaySlniMbTryAgainButton, view) as SPayMaterialButton?
                        if (button1 != null) {
                            // The title, subtitle and animation are only checked for presence; the
                            // binding keeps the root and the two buttons.
                            val layout = view as ConstraintLayout
                            return NoInternetBinding(layout, button, button1)
                        }
                    }
                }
            }
        }
        // The error reports the resource name of the first missing view rather than its numeric
        // ID.
        Errors.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }
}
