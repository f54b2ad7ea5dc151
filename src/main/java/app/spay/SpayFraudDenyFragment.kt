/*
 * Fragment for the fraud monitor's deny screen, built on BaseBindingFragment with
 * FraudMonDenyViewModel. createBinding inflates the layout and looks up each required view in
 * order, returning a SpayFraudDenyBinding only when every lookup succeeds. injectDependencies
 * takes the navigator and resource provider from the app component. observeState fills the texts
 * and the session id from the view model's flows while the screen is started. The button, onStart
 * and onStop pass markers to the view model's handleViewEvent.
 */
package app.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class SpayFraudDenyFragment : BaseBindingFragment<FraudMonDenyViewModel, SpayFraudDenyBinding>() {
    override fun createBinding(): SpayFraudDenyBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_fraud_deny, null, false)
        // missingId always holds the ID being looked up, so a failed lookup reports that exact
        // resource name in the error.
        var missingId = R.id.spay_fd_actv_message
        val message = c_2.x(R.id.spay_fd_actv_message, view) as SPayTextView?
        if (message != null) {
            missingId = R.id.spay_fd_actv_title
            val title = c_2.x(R.id.spay_fd_actv_title, view) as SPayTextView?
            if (title != null) {
                missingId = R.id.spay_fd_llc_container
                // The container must exist but is not kept; the inflated view itself becomes the
                // binding's root.
                if ((c_2.x(R.id.spay_fd_llc_container, view) as LinearLayoutCompat?) != null) {
                    // The layout's root must be a LinearLayoutCompat, or this cast throws.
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
        // This is reached only when a lookup has failed.
        ErrorThrower.throwNullPointer(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun getViewModelClass(): Class<FraudMonDenyViewModel> {
        return FraudMonDenyViewModel::class.java
    }

    override fun bindListeners() {
        // A null binding here throws the shared notInitialized error instead of failing later on a
        // view.
        val binding = this.binding ?: throw BindingErrors.notInitialized
        binding.toPaymentMethodsButton.setOnClickListener { viewModel.handleViewEvent(SpayDigestHelper.TOUCH_MARKER) }
    }

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        // With no registry, nothing is injected and navigator and resourceProvider keep whatever
        // values they already had.
        if (registry != null) {
            val applicationComponent = registry.b as SPayAppComponent
            navigator = applicationComponent.configProvider.get() as PaymentMarker2
            resourceProvider = applicationComponent.cryptoProvider.get() as PageRepository
        }
    }

    override fun observeState() {
        val binding = this.binding ?: throw BindingErrors.notInitialized
        // Both flows are collected in lifecycleScope while the screen is at least STARTED: the
        // form's texts, and the id shown for support.
        val formState = (viewModel as FraudMonDenyViewModel).formStateFlow.filterNotNull()
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                // filterNotNull skips the form state's null values, so the views keep their layout
                // texts until a form arrives.
                formState.collect {
                    binding.title.text = it.header
                    binding.message.text = it.text
                    // The single button is labelled with the form's decline text.
                    binding.toPaymentMethodsButton.text = it.buttonDecline
                }
            }
        }
        val result = (viewModel as FraudMonDenyViewModel).resultFlow
        // Each value from resultFlow replaces the session id text as it arrives.
        lifecycleScope.launch { repeatOnLifecycle(state) { result.collect { binding.localSessionId.text = it } } }
    }

    override fun onStart() {
        // The appeared and disappeared markers follow the fragment's start and stop, each sent
        // after the base class has run its own handling.
        super.onStart()
        (viewModel as FraudMonDenyViewModel).handleViewEvent(SpayDigestHelper.APPEARED_MARKER)
    }

    override fun onStop() {
        super.onStop()
        (viewModel as FraudMonDenyViewModel).handleViewEvent(SpayDigestHelper.DISAPPEARED_MARKER)
    }
}

/** The binding of the fraud monitor's deny form. */
class SpayFraudDenyBinding(
    private val root: LinearLayoutCompat,
    val message: SPayTextView,
    val title: SPayTextView,
    val localSessionId: SPayTextView,
    val toPaymentMethodsButton: SPayMaterialButton,
) : androidx.viewbinding.ViewBinding {
    override fun getRoot() = root
}
