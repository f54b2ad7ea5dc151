/*
 * Shows the fraud review screen in a container view. While the fragment is at least started, it
 * watches the payment outcome to pick where to go next. A success with rejected data leads to
 * ProcessingNext, any other success closes, and loading does nothing. Dependencies are not set
 * when the registry is null.
 */
package app.spay

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.launch

internal class FraudReviewFragment : BaseBindingFragment<SessionSource, FraudReviewBinding>() {

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (registry != null) {
            val component = registry.b as SdkComponent
            navigator = component.configProvider.get() as PaymentMarker2
            resourceProvider = component.cryptoProvider.get() as PageRepository
        }
    }

    override fun getViewModelClass(): Class<SessionSource> = SessionSource::class.java

    override fun createBinding(): FraudReviewBinding {
        // The layout's root must be a FragmentContainerView, or the cast below throws.
        val rootView = layoutInflater.inflate(R.layout.spay_fragment_fraud_review, null, false)
            ?: throw NullPointerException("rootView")
        return FraudReviewBinding(rootView as FragmentContainerView)
    }

    override fun observeState() {
        val screenFlow = coil.compose.j_2(viewModel.state, 3)
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again when it
            // returns, so no navigation happens while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenFlow.collect { state ->
                    when (state.payment) {
                        is Outcome.Success -> navigate(
                            if (state.payment.state.data.isRejected) ReviewStateLambda21.ProcessingNext else ReviewStateLambda21.Close
                        )
                        is Outcome.Loading -> Unit
                    }
                }
            }
        }
    }
}
