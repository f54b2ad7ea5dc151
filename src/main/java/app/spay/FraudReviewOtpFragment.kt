/*
 * Shows the fraud monitor's review form for an OTP step. Its texts come from the view model's
 * dialog flow, and confirm, cancel, appearing and disappearing reach the view model as events. The
 * binding is built from the layout with every view required, and the navigator and resource
 * provider are taken from the shared component.
 */
package app.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class FraudReviewOtpFragment : BaseBindingFragment<OtpReviewViewModel, FraudReviewOtpBinding>() {
    override fun createBinding(): FraudReviewOtpBinding {
        // Each required view that comes back null throws with that view's resource name; the root
        // itself must be a LinearLayoutCompat.
        val rootView = layoutInflater.inflate(R.layout.spay_layout_fraud_review_otp, null, false)
        val actvMessage = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_fro_actv_message, rootView) as SPayTextView? ?: throw ErrorThrower.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spay_fro_actv_message))
        val actvTitle = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_fro_actv_title, rootView) as SPayTextView? ?: throw ErrorThrower.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spay_fro_actv_title))
        val linearLayout = rootView as LinearLayoutCompat
        val mbCancel = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_fro_mb_cancel, rootView) as SPayMaterialButton? ?: throw ErrorThrower.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spay_fro_mb_cancel))
        val mbConfirm = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_fro_mb_confirm, rootView) as SPayMaterialButton? ?: throw ErrorThrower.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.spay_fro_mb_confirm))
        // Argument order is root, message, title, cancel, then confirm, as FraudReviewOtpBinding
        // declares them.
        return FraudReviewOtpBinding(linearLayout, actvMessage, actvTitle, mbCancel, mbConfirm)
    }

    override fun getViewModelClass(): Class<OtpReviewViewModel> {
        return OtpReviewViewModel::class.java
    }

    override fun injectDependencies() {
        // When composeRuntimeRegistry is null nothing is injected; each cast throws if a provider
        // returns another type.
        SpayDigestHelper.composeRuntimeRegistry?.let { domainDependencies ->
            val uiDependencies = domainDependencies.b as SPayAppComponent
            val paymentStateMachine = uiDependencies.configProvider.get() as PaymentMarker2
            val resourceResolver = uiDependencies.cryptoProvider.get() as PageRepository
            this.navigator = paymentStateMachine
            this.resourceProvider = resourceResolver
        }
    }

    override fun observeState() {
        val state = viewModel.dialog
        // Null forms are skipped, so the views keep their last texts until a non-null form
        // arrives.
        val mappedState = state.filterNotNull()
        val state2 = Lifecycle.State.STARTED
        // The form's texts are collected into this fragment only while it is at least STARTED, and
        // collection restarts on every start.
        val it = binding ?: throw BindingErrors.notInitialized
        lifecycleScope.launch {
            repeatOnLifecycle(state2) {
                mappedState.collect { form ->
                    it.titleView.text = form.header
                    it.messageView.text = form.text
                    it.confirmButton.text = form.buttonConfirm
                    it.cancelButton.text = form.buttonDecline
                }
            }
        }
    }

    override fun bindListeners() {
        val bindingBase = binding ?: throw BindingErrors.notInitialized
        val it = bindingBase

        // These clicks are not debounced; each press sends one event.
        it.confirmButton.setOnClickListener { viewModel.handleEvent(SpayDigestHelper.CONFIRM_CLICKED) }
        it.cancelButton.setOnClickListener { viewModel.handleEvent(SpayDigestHelper.CANCEL_CLICKED) }
    }

    /**
     * VIEW_APPEARED here and VIEW_DISAPPEARED in onStop give the view model one appear and one
     * disappear per started period, the same window in which the form is collected.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleEvent(
            SpayDigestHelper.VIEW_APPEARED
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(
            SpayDigestHelper.VIEW_DISAPPEARED
        )
    }
}

/** The binding of the fraud monitor's review form. */
class FraudReviewOtpBinding(
    private val root: LinearLayoutCompat,
    val messageView: SPayTextView,
    val titleView: SPayTextView,
    val cancelButton: SPayMaterialButton,
    val confirmButton: SPayMaterialButton,
) : androidx.viewbinding.ViewBinding {
    /**
     * Exposes the form's root layout as the binding's root view.
     */
    override fun getRoot() = root
}
