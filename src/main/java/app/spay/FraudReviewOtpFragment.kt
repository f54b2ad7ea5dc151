package app.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class FraudReviewOtpFragment : BaseBindingFragment<OtpReviewViewModel, FraudReviewOtpBinding>() {
    /**
     * All four views are required, and a missing one throws with its resource name. The root must
     * be a LinearLayoutCompat, or the cast throws.
     */
    override fun createBinding(): FraudReviewOtpBinding {
        val rootView = layoutInflater.inflate(R.layout.spay_layout_fraud_review_otp, null, false)
        val actvMessage = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_fro_actv_message, rootView) as SPayTextView? ?: throw ThrowingPredicate.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spay_fro_actv_message))
        val actvTitle = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_fro_actv_title, rootView) as SPayTextView? ?: throw ThrowingPredicate.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spay_fro_actv_title))
        val linearLayout = rootView as LinearLayoutCompat
        val mbCancel = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_fro_mb_cancel, rootView) as SPayMaterialButton? ?: throw ThrowingPredicate.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spay_fro_mb_cancel))
        val mbConfirm = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_fro_mb_confirm, rootView) as SPayMaterialButton? ?: throw ThrowingPredicate.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spay_fro_mb_confirm))
        // Argument order must match the FraudReviewOtpBinding constructor.
        return FraudReviewOtpBinding(linearLayout, actvMessage, actvTitle, mbCancel, mbConfirm)
    }

    override fun getViewModelClass(): Class<OtpReviewViewModel?> {
        return OtpReviewViewModel::class.java
    }

    /**
     * When composeRuntimeRegistry is null, navigator and resourceProvider are left unset.
     */
    override fun injectDependencies() {
        SpayDigestHelper.composeRuntimeRegistry?.let { domainDependencies ->
            val uiDependencies = domainDependencies.b as SPayAppComponent
            val paymentStateMachine = uiDependencies.configProvider.get() as PaymentMarker2
            val resourceResolver = uiDependencies.cryptoProvider.get() as PageRepository
            this.navigator = paymentStateMachine
            this.resourceProvider = resourceResolver
        }
    }

    override fun observeState() {
        val state = viewModel.uiState
        val mappedState = coil.compose.j_2(state, 3)
        val state2 = Lifecycle.State.STARTED
        // The mapped state is collected into this fragment only while it is at least STARTED, and
        // collection restarts on every start.
        FraudReviewOtpStateCollector(this, state2, mappedState, null, this).let { it ->
            lifecycleScope.launch {
                it.run()
            }
        }
    }

    override fun bindListeners() {
        val bindingBase = binding ?: throw BindingErrors.notInitialized
        val it = bindingBase

        it.confirmButton.setOnClickListener(ButtonClickListener2(this, 0))
        it.cancelButton.setOnClickListener(ButtonClickListener2(this, 1))
    }

    /**
     * Sent after super.onStart, so each start event is paired with the stop event from onStop.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleEvent(
            SpayDigestHelper.startEvent
        )
    }

    /**
     * Sent after super.onStop. It pairs with the start event sent in onStart.
     */
    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(
            SpayDigestHelper.stopEvent
        )
    }
}
