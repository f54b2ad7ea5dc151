package app.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import io.bidmachine.media3.ui.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class SpayFraudDenyFragment : BaseBindingFragment<FraudMonDenyViewModel, SpayFraudDenyBinding>() {
    override fun createBinding(): SpayFraudDenyBinding? {
        // The view is inflated without a parent, and the root itself is cast to LinearLayoutCompat
        // below.
        val view = layoutInflater.inflate(R.layout.spay_layout_fraud_deny, null, false)
        // missingId is updated before each lookup, so the error names the first view that was not
        // found. The order of the checks decides which ID gets reported.
        var missingId = R.id.spay_fd_actv_message
        val message = c_2.x(R.id.spay_fd_actv_message, view) as SPayTextView?
        if (message != null) {
            missingId = R.id.spay_fd_actv_title
            val title = c_2.x(R.id.spay_fd_actv_title, view) as SPayTextView?
            if (title != null) {
                missingId = R.id.spay_fd_llc_container
                // The container is only checked for presence and is not passed to the binding.
                if ((c_2.x(R.id.spay_fd_llc_container, view) as LinearLayoutCompat?) != null) {
                    val root = view as LinearLayoutCompat
                    missingId = R.id.spay_fdb_actv_local_session_id
                    val localSessionId = c_2.x(R.id.spay_fdb_actv_local_session_id, view) as SPayTextView?
                    if (localSessionId != null) {
                        missingId = R.id.spay_fdb_mb_to_payment_methods
                        val toPaymentMethodsButton =
                            c_2.x(R.id.spay_fdb_mb_to_payment_methods, view) as SPayMaterialButton?
                        if (toPaymentMethodsButton != null) {
                            return SpayFraudDenyBinding(root, message, title, localSessionId, toPaymentMethodsButton)
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup has failed. If raise returns, null is returned as the
        // binding.
        ViewLookupErrors.instance.raise(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        return null
    }

    override fun getViewModelClass(): Class<FraudMonDenyViewModel> {
        return FraudMonDenyViewModel::class.java
    }

    override fun bindListeners() {
        val binding = this.binding ?: throw BindingErrors.notInitialized
        // This throws if createBinding has not yet produced a binding.
        binding.toPaymentMethodsButton.setOnClickListener(m_2(this, 8))
    }

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        // Without a registry, navigator and resourceProvider keep their current values.
        if (registry != null) {
            val applicationComponent = registry.b as SPayAppComponent
            navigator = applicationComponent.configProvider.get() as PaymentMarker2
            resourceProvider = applicationComponent.cryptoProvider.get() as PageRepository
        }
    }

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun observeState() {
        val binding = this.binding ?: throw BindingErrors.notInitialized
        // Both flows are collected in lifecycleScope, and Lifecycle.State.STARTED is handed to
        // each collecting lambda.
        val formState = coil.compose.j_2((viewModel as FraudMonDenyViewModel).formStateFlow, 3)
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch(
            block = FormStateCollectLambda(this, state, formState, null, binding)
                as suspend CoroutineScope.() -> Unit
        )
        val result = (viewModel as FraudMonDenyViewModel).resultFlow
        lifecycleScope.launch(
            block = ResultCollectLambda(this, state, result, null, binding)
                as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onStart() {
        // STARTED is sent only after super.onStart has run. STOPPED is sent after super.onStop.
        super.onStart()
        (viewModel as FraudMonDenyViewModel).handleEvent(SpayDigestHelper.STARTED)
    }

    override fun onStop() {
        super.onStop()
        (viewModel as FraudMonDenyViewModel).handleEvent(SpayDigestHelper.STOPPED)
    }
}
