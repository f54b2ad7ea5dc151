/*
 * Shows the deprecated SDK version error screen: dependencies come from the component registry,
 * the layout is inflated and checked for its three required views, and a tap on the card closes
 * the host activity.
 */
package app.spay

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.jalrorel.game.free.superfarmers.R
import errors.ErrorHelpers as Failures
import io.bidmachine.media3.common.audio.c_2
import kotlin.jvm.internal.Ref
import spay.sdk.view.SPayTextView

/**
 * Ошибка устаревшей версии сдк
 */
class SdkVersionDeprecatedFragment : BaseStateFragment<ErrorViewState, CardSectionBinding>() {
    override fun getViewModelClass(): Class<ErrorViewState> = ErrorViewState::class.java

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        // With no registry set, navigator and resourceProvider stay unassigned.
        if (registry != null) {
            val component = registry.b as SPayAppComponent
            navigator = component.configProvider.get() as PaymentMarker2
            resourceProvider = component.cryptoProvider.get() as PageRepository
        }
    }

    override fun createBinding(): CardSectionBinding? {
        val layout = layoutInflater.inflate(
            R.layout.spay_layout_sdk_version_deprecated_error,
            null,
            false
        )
        // missingId always names the first view not found, so the failure message points at the
        // view that stopped the chain.
        var missingId = R.id.spay_slsvde_actv_to_payment_methods
        val actvSpayToPaymentMethods = c_2.x(R.id.spay_slsvde_actv_to_payment_methods, layout) as SPayTextView?
        if (actvSpayToPaymentMethods != null) {
            missingId = R.id.spay_slsvde_cv_to_payment_methods
            val cvToPaymentMethods = c_2.x(R.id.spay_slsvde_cv_to_payment_methods, layout) as CardView?
            if (cvToPaymentMethods != null) {
                val frameLayout = layout as FrameLayout
                val tvOtpError = c_2.x(R.id.spay_slsvde_tv_otp_error, layout) as SPayTextView?
                if (tvOtpError != null) {
                    return CardSectionBinding(
                        frameLayout,
                        cvToPaymentMethods
                    )
                }
                missingId = R.id.spay_slsvde_tv_otp_error
            }
        }
        // Failures.fail is called with the resource name of the missing view, and null is returned
        // if that call comes back.
        Failures.fail("Missing required view with ID: ".plus(layout.resources.getResourceName(missingId)))
        return null
    }

    /**
     * Нажатие на карточку перехода к способам оплаты
     */
    override fun onViewReady() {
        // Throws BindingErrors.notInitialized when the binding is still null.
        val currentBinding = binding ?: throw BindingErrors.notInitialized
        val cardView = (currentBinding as CardSectionBinding).cardView
        val lastClickTime = Ref.LongRef()

        // It leaves the SDK for the merchant's payment methods, as the failure screen's button does.
        cardView.setOnClickListener {
            // finish() ends the whole host activity, not only this fragment.
            requireActivity().finish()
        }
    }
}
