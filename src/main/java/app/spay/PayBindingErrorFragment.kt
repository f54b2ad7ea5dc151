/*
 * Shows the binding-error screen. It builds its view binding from the layout and wires the
 * pay-other and close buttons. It takes the navigator and resource provider from the component
 * registry and collects the view model's hint and state flows while started. When the view is
 * ready it fills the subtitle from the arguments and plays a failure sound. It also reports
 * lifecycle start and stop to the view model as events.
 */
package app.spay

import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class PayBindingErrorFragment : BaseBindingFragment<PayBindingErrorViewModel, PayBindingErrorBinding>() {
    override fun createBinding(): PayBindingErrorBinding {
        // The view is inflated with no parent and is not attached. Its root must be a
        // ConstraintLayout for the cast when the binding is built.
        val rootView: View = layoutInflater.inflate(R.layout.spay_layout_pay_binding_error, null, false)
        // The id is reassigned before each lookup, so the exception at the end names the first
        // lookup that failed. For example, a missing title leaves the id at
        // spay_slpbine_actv_title.
        var id = R.id.spay_slpbine_actv_local_session_id
        val localSessionIdView = io.bidmachine.media3.common.audio.c_2.x(id, rootView) as SPayTextView?
        if (localSessionIdView != null) {
            id = R.id.spay_slpbine_actv_subtitle
            val subtitleView = io.bidmachine.media3.common.audio.c_2.x(id, rootView) as SPayTextView?
            if (subtitleView != null) {
                id = R.id.spay_slpbine_actv_title
                val titleView = io.bidmachine.media3.common.audio.c_2.x(id, rootView) as SPayTextView?
                if (titleView != null) {
                    id = R.id.spay_slpbine_lottie_failure
                    val lottieFailureView = io.bidmachine.media3.common.audio.c_2.x(id, rootView) as LottieAnimationView?
                    if (lottieFailureView != null) {
                        id = R.id.spay_slpbine_mb_close_button
                        val closeButton = io.bidmachine.media3.common.audio.c_2.x(id, rootView) as SPayMaterialButton?
                        if (closeButton != null) {
                            id = R.id.spay_slpbine_mb_pay_other_button
                            val payOtherButton = io.bidmachine.media3.common.audio.c_2.x(id, rootView) as SPayMaterialButton?
                            if (payOtherButton != null) {
                                // The failure animation must be present, but the binding receives
                                // only the other five views.
                                return PayBindingErrorBinding(rootView as ConstraintLayout, localSessionIdView, subtitleView, titleView, closeButton, payOtherButton)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the six lookups returned null.
        throw NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)))
    }

    override fun getViewModelClass(): Class<*> {
        return PayBindingErrorViewModel::class.java
    }

    override fun bindListeners() {
        // The binding is read again before each use, and a null binding throws the shared
        // BindingNotReadyError.
        val viewBinding = binding ?: throw BindingNotReadyError.instance
        // The second argument picks the action: 0 for the pay-other button and 1 for the close
        // button.
        viewBinding.payOtherButton.setOnClickListener(ClickHandler2(this, 0))
        val viewBinding2 = binding ?: throw BindingNotReadyError.instance
        viewBinding2.closeButton.setOnClickListener(ClickHandler2(this, 1))
    }

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        // With no registry, injection is skipped and both fields keep their current values.
        if (registry != null) {
            val component = registry.b as SPayAppComponent
            navigator = component.configProvider.get()
            resProvider = component.cryptoProvider.get()
        }
    }

    override fun observeState() {
        val hintFlow = viewModel.hintFlow
        val state = Lifecycle.State.STARTED
        // Both collectors run in lifecycleScope at STARTED, and the fragment is passed in twice,
        // as owner and as receiver.
        lifecycleScope.launch(block = LifecycleStateLambda(this, state, hintFlow, null, this))
        val stateFlow = viewModel.stateFlow
        lifecycleScope.launch(block = LifecycleStateFlowCollector(this, state, stateFlow, null, this))
    }

    override fun onViewReady() {
        val viewBinding = binding ?: throw BindingNotReadyError.instance
        val textView: TextView = viewBinding.subtitle
        // A missing argument or a null value leaves the subtitle empty.
        val subTitle: String? = arguments?.getString("subTitle")
        textView.setText(subTitle ?: "")
        // MediaPlayer.create returns a prepared player, so start can follow it directly, and the
        // sound plays each time the view is ready.
        MediaPlayer.create(requireContext(), R.raw.spay_failure_payment_sound).start()
    }

    override fun onStart() {
        super.onStart()
        // The started event is sent after the base start and the stopped event before the base
        // stop, so both are sent while the fragment counts as started.
        viewModel.handleEvent(StateHolder.started)
    }

    override fun onStop() {
        viewModel.handleEvent(StateHolder.stopped)
        super.onStop()
    }
}
