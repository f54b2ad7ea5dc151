/*
 * Fragment for the fake-bank screen. It takes its navigator and resource provider from the app
 * component and builds its root from spay_layout_fake_bank only when both text views exist. It
 * then passes the TimerViewModel state, mapped through j_2, to LifecycleFlowCollector6 with the
 * STARTED state.
 */
package app.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import spay.sdk.view.SPayTextView
import util.Errors

internal class FakeBankFragment : BaseBindingFragment<TimerViewModel, RootViewHolder>() {
    override fun getViewModelClass(): Class<TimerViewModel> {
        return TimerViewModel::class.java
    }

    override fun injectDependencies() {
        // When composeRuntimeRegistry is null nothing is injected, and navigator and
        // resourceProvider stay unset.
        SpayDigestHelper.composeRuntimeRegistry?.let {
            val component = it.b as SPayAppComponent
            this.navigator = component.configFetcher.get()
            this.resourceProvider = component.cryptoEngine.get()
        }
    }

    override fun observeState() {
        val viewModel = getViewModel()
        val stateFlow = viewModel.state
        val mappedFlow = coil.compose.j_2(stateFlow, 3)
        val state = Lifecycle.State.STARTED
        // Collection runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(block = LifecycleFlowCollector6(this, state, mappedFlow, null, this))
    }

    override fun createBinding(): RootViewHolder? {
        val inflatedView = layoutInflater.inflate(R.layout.spay_layout_fake_bank, null, false)
        val typedView = inflatedView as LinearLayoutCompat

        // The description is checked before the title, so when both are missing only the
        // description's ID is reported.
        val descLabel = c_2.x(R.id.spay_slfb_tv_fake_bank_description, inflatedView) as SPayTextView?
        if (descLabel == null) {
            Errors.fail(
                "Missing required view with ID: "
                    .plus(inflatedView.resources.getResourceName(R.id.spay_slfb_tv_fake_bank_description))
            )
            return null
        }
        val titleLabel = c_2.x(R.id.spay_slfb_tv_fake_bank_title, inflatedView) as SPayTextView?

        return if (titleLabel != null) {
            // The binding wraps only the root layout with 0; the two labels serve solely as
            // presence checks.
            RootViewHolder(0, typedView)
        } else {
            Errors.fail(
                "Missing required view with ID: "
                    .plus(inflatedView.resources.getResourceName(R.id.spay_slfb_tv_fake_bank_title))
            )
            null
        }
    }
}
