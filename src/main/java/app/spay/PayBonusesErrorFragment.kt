/*
 * Shows the bonus-payment error screen. It takes the navigator and string provider from the
 * payment component, inflates the layout into a binding, wires the two buttons to navigation and
 * plays a failure sound. The binding is built only when all five child views are found, and the
 * inflated root is cast to ConstraintLayout. onViewReady depends on createBinding having produced
 * the binding first.
 */
package app.spay

import android.media.MediaPlayer

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.jalrorel.game.free.superfarmers.R

import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PayBonusesErrorFragment: BaseBindingFragment<CardPaymentViewModel, PayBonusesErrorBinding>() {
    override fun injectDependencies() {
        // When composeRuntimeRegistry is null nothing is injected, so navigator and
        // resourceProvider keep whatever values they already held.
        composeRuntimeRegistry?.let { componentHolder ->
            val paymentComponent = componentHolder.b as SPayAppComponent
            navigator = paymentComponent.getTokenDeleter.get()
            resourceProvider = paymentComponent.getStringProvider.get()
        }
    }
    override fun getViewModelClass(): Class<CardPaymentViewModel> {
        return CardPaymentViewModel::class.java
    }

    override fun createBinding(): PayBonusesErrorBinding {
        // Inflated without a parent and not attached to one.
        val view = layoutInflater.inflate(R.layout.spay_layout_pay_bonuses_error, null, false)
        // Every required child view must be present; the first missing one is reported
        var missingId = R.id.spay_slpbe_actv_subtitle
        // missingId is reassigned before each lookup, so whichever check fails leaves its own ID
        // for the exception. For example, a missing title leaves spay_slpbe_actv_title.
        if (io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slpbe_actv_subtitle, view) as SPayTextView? != null) {
            missingId = R.id.spay_slpbe_actv_title
            if (io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slpbe_actv_title, view) as SPayTextView? != null) {
                missingId = R.id.spay_slpbe_lottie_failure
                if (io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slpbe_lottie_failure, view) as LottieAnimationView? != null) {
                    missingId = R.id.spay_slpbe_mb_to_payment_methods_button
                    val toPaymentMethodsButton = io.bidmachine.media3.common.audio.c_2.x(
                        R.id.spay_slpbe_mb_to_payment_methods_button,
                        view
                    ) as SPayMaterialButton?
                    if (toPaymentMethodsButton != null) {
                        missingId = R.id.spay_slpbe_mb_try_again_button
                        val tryAgainButton = io.bidmachine.media3.common.audio.c_2.x(
                            R.id.spay_slpbe_mb_try_again_button,
                            view
                        ) as SPayMaterialButton?
                        if (tryAgainButton != null) {
                            // Title, subtitle and animation are checked but not kept; the binding
                            // holds only the root and the two buttons.
                            return PayBonusesErrorBinding(view as ConstraintLayout, toPaymentMethodsButton, tryAgainButton)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package:type/name
        // form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewReady() {
        // binding!! throws when the binding is null, so this must run after createBinding has
        // succeeded.
        binding!!.run {
            toPaymentMethodsButton.setOnClickListener {
                navigateToPaymentMethods()
            }
            tryAgainButton.setOnClickListener {
                navigateToTryAgain()
            }
        }
        // A fresh MediaPlayer is created and started on every call, playing the raw failure sound.
        MediaPlayer.create(requireContext(), R.raw.spay_failure_payment_sound).start()
    }
}
