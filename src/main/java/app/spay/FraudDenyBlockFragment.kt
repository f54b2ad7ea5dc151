/*
 * Shows the fraud monitor's block form, inflated from a layout whose required views are each
 * checked before a binding is built. Dependencies come from the registry holder when one is set.
 * Listeners are bound in onViewCreated, and observeState collects the view model's state and event
 * flows while the fragment is at least STARTED. Button taps, start and stop are each reported to
 * FraudCheckViewModel through onDenyViewEvent with a different SpayDigestHelper marker.
 */
package app.spay

import android.os.Bundle
import android.view.View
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

class FraudDenyBlockFragment :
    BaseBindingFragment<FraudCheckViewModel, FraudDenyBlockBinding>() {

    override fun getViewModelClass(): Class<FraudCheckViewModel> = FraudCheckViewModel::class.java

    /**
     * Returns the binding only when every required view is found, and otherwise throws for the first
     * missing one.
     */
    override fun createBinding(): FraudDenyBlockBinding? {
        // Inflating with no parent returns the layout's own root, unattached, which is cast below.
        val view = layoutInflater.inflate(R.layout.spay_layout_fraud_deny_block, null, false)
        // Tracks the view looked up last, for the error message
        var id = R.id.spay_fdb_actv_local_session_id
        val localSessionId = c_2.x(R.id.spay_fdb_actv_local_session_id, view) as SPayTextView?
        if (localSessionId != null) {
            // Each step moves id forward before its lookup, so if a view is missing, id still
            // names that view.
            id = R.id.spay_fdb_actv_message
            val message = c_2.x(R.id.spay_fdb_actv_message, view) as SPayTextView?
            if (message != null) {
                id = R.id.spay_fdb_actv_title
                val title = c_2.x(R.id.spay_fdb_actv_title, view) as SPayTextView?
                if (title != null) {
                    id = R.id.spay_fdb_llc_container
                    if (c_2.x(R.id.spay_fdb_llc_container, view) as LinearLayoutCompat? != null) {
                        // The cast is applied to the inflated root, not to the container that was
                        // looked up, and it throws ClassCastException if the root is a different
                        // type.
                        val root = view as LinearLayoutCompat
                        id = R.id.spay_fdb_mb_return_to_shop
                        val returnToShop = c_2.x(R.id.spay_fdb_mb_return_to_shop, view) as SPayMaterialButton?
                        if (returnToShop != null) {
                            return FraudDenyBlockBinding(root, localSessionId, message, title, returnToShop)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup gave null; for example, a missing title leaves id at
        // spay_fdb_actv_title, and that resource name appears in the message.
        ErrorThrower.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun injectDependencies() {
        // With no holder, nothing is injected and navigator and resourceProvider keep their
        // current values.
        val holder = SpayDigestHelper.composeRuntimeRegistry
        if (holder != null) {
            // These casts throw if the holder or its providers supply other types.
            val component = holder.b as SPayAppComponent
            navigator = component.configProvider.get() as Navigator
            resourceProvider = component.pageRepositoryProvider.get() as PageRepository
        }
    }

    /**
     * Throws if the binding is not yet set; each tap sends TOUCH_MARKER.
     */
    override fun bindListeners() {
        (binding ?: throw BindingErrors.notInitialized).returnToShop.setOnClickListener { viewModel.onDenyViewEvent(SpayDigestHelper.TOUCH_MARKER) }
    }

    override fun observeState() {
        // Captured once, so both collectors write into this binding object even if the property
        // changes later.
        val binding = binding ?: throw BindingErrors.notInitialized
        val stateFlow = viewModel.stateFlow
        val state = Lifecycle.State.STARTED
        // State and events are collected in separate coroutines, both while STARTED: the id shown
        // for support, and the form's texts.
        lifecycleScope.launch { repeatOnLifecycle(state) { stateFlow.collect { binding.localSessionId.text = it } } }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                // Null events are dropped, so the title, message and button keep their last texts
                // until a non-null event arrives.
                viewModel.eventFlow.filterNotNull().collect {
                    binding.title.text = it.header
                    binding.message.text = it.declineText
                    binding.returnToShop.text = it.buttonDecline
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent after super.onStart; onStop sends the matching DISAPPEARED_MARKER, so each visible
        // period gives one pair.
        viewModel.onDenyViewEvent(SpayDigestHelper.APPEARED_MARKER)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onDenyViewEvent(SpayDigestHelper.DISAPPEARED_MARKER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }
}

/** The binding of the fraud monitor's block form. */
class FraudDenyBlockBinding(
    private val root: LinearLayoutCompat,
    val localSessionId: SPayTextView,
    val message: SPayTextView,
    val title: SPayTextView,
    val returnToShop: SPayMaterialButton,
) : androidx.viewbinding.ViewBinding {
    override fun getRoot() = root
}
