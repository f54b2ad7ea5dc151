/*
 * Shows the log-out screen. createBinding inflates the layout and stops with an error that names
 * the first required view it cannot find. onViewReady wires the close and sign-in buttons.
 * observeState sets the title from the view model's titleFlow while the screen is started.
 * LogoutBinding holds the root and the three views the fragment uses. RevokeTokenState is the pay
 * state tied to this screen.
 */
package app.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class LogoutFragment : BaseBindingFragment<LogoutViewModel, LogoutBinding>() {
    override fun createBinding(): LogoutBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_logout, null, false)
        // missingId tracks whichever lookup is in progress, so a null result reports that exact
        // view. For example, a missing close button reports spay_sll_btn_close.
        var missingId = R.id.spay_sll_btn_auth
        val authButton = c_2.x(R.id.spay_sll_btn_auth, view) as SPayMaterialButton?
        if (authButton != null) {
            missingId = R.id.spay_sll_btn_close
            val closeButton = c_2.x(R.id.spay_sll_btn_close, view) as SPayMaterialButton?
            if (closeButton != null) {
                missingId = R.id.spay_sll_group_logout
                val group = c_2.x(R.id.spay_sll_group_logout, view) as Group?
                if (group != null) {
                    missingId = R.id.spay_sll_tv_title
                    val titleView = c_2.x(R.id.spay_sll_tv_title, view) as SPayTextView?
                    if (titleView != null) {
                        return LogoutBinding(view as ConstraintLayout, authButton, closeButton, titleView)
                    }
                }
            }
        }
        // Reached only when a required view was missing.
        val missingName = view.resources.getResourceName(missingId)
        ErrorThrower.throwNullPointer("Missing required view with ID: $missingName")
        return null
    }

    override fun getViewModelClass(): Class<LogoutViewModel> = LogoutViewModel::class.java

    override fun bindListeners() {
        // Throws ViewBindingAccessException when called before the binding exists.
        val b = (binding ?: throw ViewBindingAccessException.INSTANCE) as LogoutBinding
        // Close leaves the SDK, as the failure screen's button does; sign-in starts the payment over.
        b.closeButton.setOnClickListener { requireActivity().finish() }
        b.authButton.setOnClickListener { viewModel.handleEvent(ActionVariants.second) }
    }

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        // Injection happens only when the registry exists. finishInjection runs after navigator
        // and resourceProvider are set.
        if (registry != null) {
            val component = registry.b as SPayAppComponent
            navigator = component.configProvider.get() as Navigator
            resourceProvider = component.cryptoProvider.get() as PageRepository
            component.finishInjection()
        }
    }

    override fun observeState() {
        val b = (binding ?: throw ViewBindingAccessException.INSTANCE) as LogoutBinding
        val uiState = viewModel.titleFlow
        val state = Lifecycle.State.STARTED
        // Each emitted title replaces the text while the lifecycle is at least STARTED. Collection
        // stops below STARTED and restarts on the next start.
        lifecycleScope.launch { repeatOnLifecycle(state) { uiState.collect { b.titleView.text = it } } }
    }

    /**
     * Listeners are attached here, after the binding has been created.
     */
    override fun onViewReady() { bindListeners() }
}

/** The log-out screen's binding. */
class LogoutBinding(
    private val root: ConstraintLayout,
    val authButton: SPayMaterialButton,
    val closeButton: SPayMaterialButton,
    val titleView: SPayTextView,
) : androidx.viewbinding.ViewBinding {
    /**
     * Returns the ConstraintLayout the binding was built from.
     */
    override fun getRoot() = root
}

/** The gateway revoked the SDK's token: the user is logged out (LogoutFragment). */
object RevokeTokenState : BasePayState()
