/*
 * Shows a payment failure screen. It builds its binding from the layout and takes the navigator
 * and resource provider from the shared component. It shows the session id from the view model's
 * uiState and fills the title and subtitle from the fragment arguments, with default strings. It
 * plays a failure sound and closes the activity when the payment-methods button is pressed.
 * bindListeners, observeState and onViewReady each need the binding and throw
 * BindingErrors.notInitialized when it is null.
 */
package app.spay

import android.media.MediaPlayer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class FailurePaymentFragment : BaseStateFragment<BnplStatusViewModel, FailurePaymentBinding>() {
    override fun createBinding(): FailurePaymentBinding {
        // Inflated without a parent; the root must be a ConstraintLayout or the cast throws.
        val rootView = layoutInflater.inflate(R.layout.spay_layout_failure_payment, null, false)
        val view = rootView as ConstraintLayout
        // Each required view that comes back null throws with that view's resource name, so a
        // layout lacking any of these IDs fails binding creation at once.
        val view2 = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slfp_actv_local_session_id, rootView) as SPayTextView?
            ?: throw ErrorThrower.throwNullPointer(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.spay_slfp_actv_local_session_id
                )
            )
        val subtitle = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slfp_actv_subtitle, rootView) as SPayTextView?
            ?: throw ErrorThrower.throwNullPointer(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.spay_slfp_actv_subtitle
                )
            )
        val title = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slfp_actv_title, rootView) as SPayTextView?
            ?: throw ErrorThrower.throwNullPointer(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.spay_slfp_actv_title
                )
            )
        // The Lottie view is only checked for presence; it is not kept in the binding.
        if (io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slfp_lottie_failure, rootView) as LottieAnimationView? == null) {
            throw ErrorThrower.throwNullPointer(
                "Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.spay_slfp_lottie_failure
                )
            )
        }
        val guidelineL2 =
            io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slfp_mb_to_payment_methods, rootView) as SPayMaterialButton?
                ?: throw ErrorThrower.throwNullPointer(
                    "Missing required view with ID: " + rootView.resources.getResourceName(
                        R.id.spay_slfp_mb_to_payment_methods
                    )
                )
        return FailurePaymentBinding(view, view2, subtitle, title, guidelineL2)
    }

    override fun getViewModelClass(): Class<BnplStatusViewModel> {
        return BnplStatusViewModel::class.java
    }

    override fun injectDependencies() {
        // When composeRuntimeRegistry is null nothing is injected and navigator and resource
        // provider stay as they were; the casts throw if a provider returns another type.
        SpayDigestHelper.composeRuntimeRegistry?.let { domainDependencies ->
            val uiDependencies = domainDependencies.b as SPayAppComponent
            val paymentStateMachine =
                uiDependencies.configProvider.get() as PaymentMarker2
            val resourceResolver = uiDependencies.cryptoProvider.get() as PageRepository
            this.navigator = paymentStateMachine
            this.resourceProvider = resourceResolver
        }
    }

    override fun bindListeners() {
        val bindingBase = binding ?: throw BindingErrors.notInitialized
        val materialButton = bindingBase.toPaymentMethodsButton
        // Pressing the button finishes the whole host activity.
        materialButton.setOnClickListener { requireActivity().finish() }
    }

    override fun observeState() {
        val state = viewModel.uiState
        val state2 = Lifecycle.State.STARTED
        // uiState (the session's id) reaches this fragment only while it is at least STARTED.
        // Collection restarts on every start.
        val sessionIdView = (binding ?: throw BindingErrors.notInitialized).localSessionIdView
        // A null session id is shown as an empty string.
        lifecycleScope.launch { repeatOnLifecycle(state2) { state.collect { sessionIdView.text = it.orEmpty() } } }
    }

    override fun onViewReady() {
        val bindingBase = binding ?: throw BindingErrors.notInitialized
        // The title comes from the int argument "title"; the default title string is used only
        // when the fragment has no arguments at all, since getInt returns a plain Int.
        bindingBase.titleView.text = this.resources.getString(
            this.arguments?.getInt("title")
                ?: R.string.spay_default_client_exception_message_error_title_text
        )
        val subtitleView = (binding ?: throw BindingErrors.notInitialized).subtitleView
        // A string argument subTitleMsg takes precedence; otherwise the int subTitle resource is
        // used, and the default subtitle only when there are no arguments.
        subtitleView.text =
            this.arguments?.getString("subTitleMsg") ?: this.resources.getString(
                this.arguments?.getInt("subTitle")
                    ?: R.string.spay_default_client_exception_message_error_subtitle_text
            )
        // A new player is created and started for the failure sound on every onViewReady call.
        MediaPlayer.create(
            this.requireContext(),
            R.raw.spay_failure_payment_sound
        ).start()
    }

}
