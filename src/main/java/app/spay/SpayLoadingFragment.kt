/*
 * Fragment for the loading screen, run with TimerViewModel. createBinding inflates the layout and
 * checks six views in order, keeping four of them in a SpayLoadingBinding. observeState launches
 * two collectors bound to the lifecycle, one for the view model's uiState and one for its events.
 * onViewReady loads the logo animation from a string resource. Dependencies come from the app
 * component, the same way as in SpayFraudDenyFragment.
 */
package app.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayDotsLoaderView

class SpayLoadingFragment : BaseBindingFragment<TimerViewModel, SpayLoadingBinding>() {

    override fun createBinding(): SpayLoadingBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_loading, null, false)
        val root = view as ConstraintLayout
        // missingId follows the lookup in progress, so the error names the view that was absent.
        var missingId = R.id.spay_sll_actv_local_session_id
        val localSessionId = c_2.x(R.id.spay_sll_actv_local_session_id, view) as SPayTextView?
        if (localSessionId != null) {
            missingId = R.id.spay_sll_gl_vertical_middle
            // The guideline and the dots loader must exist, but neither is kept in the binding.
            if ((c_2.x(R.id.spay_sll_gl_vertical_middle, view) as Guideline?) != null) {
                missingId = R.id.spay_sll_group_spinner
                val groupSpinner = c_2.x(R.id.spay_sll_group_spinner, view) as Group?
                if (groupSpinner != null) {
                    missingId = R.id.spay_sll_lottie_spay_logo
                    val lottieSpayLogo = c_2.x(R.id.spay_sll_lottie_spay_logo, view) as LottieAnimationView?
                    if (lottieSpayLogo != null) {
                        missingId = R.id.spay_sll_sdlv_progress
                        if ((c_2.x(R.id.spay_sll_sdlv_progress, view) as SpayDotsLoaderView?) != null) {
                            missingId = R.id.spay_sll_tv_loading_text
                            val loadingText = c_2.x(R.id.spay_sll_tv_loading_text, view) as SPayTextView?
                            if (loadingText != null) {
                                return SpayLoadingBinding(root, localSessionId, groupSpinner, lottieSpayLogo, loadingText)
                            }
                        }
                    }
                }
            }
        }
        ViewLookupErrors.instance.raise(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        return null
    }

    override fun getViewModelClass(): Class<TimerViewModel> {
        return TimerViewModel::class.java
    }

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (registry != null) {
            val appComponent = registry.b as SPayAppComponent
            navigator = appComponent.configProvider.get() as PaymentMarker2
            resourceProvider = appComponent.cryptoProvider.get() as PageRepository
        }
    }

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun observeState() {
        // requireContext throws if the fragment is not attached, so observeState must run while it
        // is attached.
        val context = requireContext()
        val uiState = coil.compose.j_2((viewModel as TimerViewModel).uiState, 3)
        // Both collectors get the same STARTED state, and each is launched in lifecycleScope.
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch(
            block = UiStateCollectLambda(this, state, uiState, null, this, context)
                as suspend CoroutineScope.() -> Unit
        )
        val events = (viewModel as TimerViewModel).events
        lifecycleScope.launch(
            block = EventsCollectLambda(this, state, events, null, this)
                as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onViewReady() {
        // The animation is stored as an encoded string resource and is decoded by SpayUtils before
        // it reaches the logo view.
        val encodedAnimation = requireContext().getString(R.string.spay_ic_sbpay_loading_lottie)
        val rawAnimationData = SpayUtils.decodeXorBase64(encodedAnimation)
        // If the binding is missing, the shared notInitialized error is thrown before the logo
        // view is touched.
        val binding = this.binding ?: throw BindingErrors.notInitialized
        binding.lottieSpayLogo.t(rawAnimationData)
    }
}
