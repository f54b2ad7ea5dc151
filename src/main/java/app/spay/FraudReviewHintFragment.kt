/*
 * Fraud review hint screen that shows a title and message from the view model and forwards its
 * navigation requests. Dependencies come from the SPayAppComponent in
 * SpayDigestHelper.composeRuntimeRegistry, and the layout is bound from five views. hintState and
 * navigationState are each collected in their own coroutine while the fragment is at least
 * STARTED. Button clicks become FraudReviewConfirmed or FraudReviewHyperlinkClicked events or
 * close the app, and start and stop send extra events to the view model.
 */
package app.spay

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.j_2
import com.jalrorel.game.free.superfarmers.R
import errors.Failures
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class FraudReviewHintFragment :
    BaseBindingFragment<FraudReviewViewModel, FraudReviewHintBinding>() {

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (registry != null) {
            val appComponent = registry.b as SPayAppComponent
            navigator = appComponent.configProvider.get() as PaymentMarker2
            resourceProvider = appComponent.cryptoProvider.get() as PageRepository
        }
    }

    override fun createBinding(): FraudReviewHintBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_fraud_review_hint, null, false)
        // id of the view checked last, reported if it is missing
        var missingId = R.id.spay_frh_actv_hyperlink
        // Views are checked in the order hyperlink, message, title, cancel, confirm; missingId
        // names the first one that is absent.
        val hyperlink = c_2.x(R.id.spay_frh_actv_hyperlink, view) as SPayTextView?
        if (hyperlink != null) {
            missingId = R.id.spay_frh_actv_message
            val message = c_2.x(R.id.spay_frh_actv_message, view) as SPayTextView?
            if (message != null) {
                missingId = R.id.spay_frh_actv_title
                val title = c_2.x(R.id.spay_frh_actv_title, view) as SPayTextView?
                if (title != null) {
                    // The root must be a LinearLayoutCompat, or this cast throws before the
                    // buttons are looked up.
                    val layout = view as LinearLayoutCompat
                    missingId = R.id.spay_frh_mb_cancel
                    val cancelButton = c_2.x(R.id.spay_frh_mb_cancel, view) as SPayMaterialButton?
                    if (cancelButton != null) {
                        missingId = R.id.spay_frh_mb_confirm
                        val confirmButton = c_2.x(R.id.spay_frh_mb_confirm, view) as SPayMaterialButton?
                        if (confirmButton != null) {
                            return FraudReviewHintBinding(layout, hyperlink, message, title, cancelButton, confirmButton)
                        }
                    }
                }
            }
        }
        // If Failures.fail returns, the null result makes onCreateView throw
        // BindingErrors.notInitialized.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun observeState() {
        // Safe to read here because the base onCreateView assigns binding before calling
        // observeState; the captured value is reused by the collector.
        val hintBinding = binding ?: throw BindingErrors.notInitialized
        val hintFlow = j_2(viewModel.hintState, 3)
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                hintFlow.collect { hint ->
                    hintBinding.spayFrhActvTitle.text = hint.title
                    hintBinding.spayFrhActvMessage.text = hint.message
                }
            }
        }
        // Needs a second launch because the collect in the first coroutine stays suspended for as
        // long as that flow keeps emitting.
        val navigationFlow = j_2(viewModel.navigationState, 3)
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                // Each emitted screen is passed straight to navigator, which must have been
                // injected.
                navigationFlow.collect { screen -> navigator!!.navigateTo(screen) }
            }
        }
    }

    override fun bindListeners() {
        val hintBinding = binding ?: throw BindingErrors.notInitialized
        hintBinding.spayFrhMbConfirm.setOnClickListener {
            viewModel.handleEvent(FraudReviewConfirmed)
        }
        hintBinding.spayFrhMbCancel.setOnClickListener {
            handleCloseApp(navigator)
        }
        hintBinding.spayFrhActvHyperlink.setOnClickListener {
            viewModel.handleEvent(FraudReviewHyperlinkClicked)
        }
    }

    override fun getViewModelClass(): Class<FraudReviewViewModel> = FraudReviewViewModel::class.java

    override fun onStart() {
        // super.onStart first reports STARTED, so the view model receives it before
        // fraudReviewStartEvent.
        super.onStart()
        viewModel.handleEvent(SpayDigestHelper.fraudReviewStartEvent)
    }

    override fun onStop() {
        // As in onStart, STOPPED reaches the view model before fraudReviewStopEvent.
        super.onStop()
        viewModel.handleEvent(SpayDigestHelper.fraudReviewStopEvent)
    }
}
