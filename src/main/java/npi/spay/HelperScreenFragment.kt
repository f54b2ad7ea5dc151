/*
 * Fragment for the helper screen. createBinding inflates the layout and checks its six child
 * views. onViewReady sets up the hint and helper lists. bindListeners wires the cancel button, and
 * observeState collects five CardsViewModel states on lifecycleScope. Every method that reads
 * binding throws ViewBindingErrors.notBound if it runs before a binding exists. onStart and onStop
 * pass the matching screen state to the view model.
 */
package npi.spay

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jalrorel.game.free.superfarmers.R
import errors.Failures
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayUserDataCompositeView

class HelperScreenFragment : BaseBindingFragment<CardsViewModel, HelperScreenBinding>() {

    lateinit var hintAdapter: HintAdapter
    lateinit var itemAdapter: ItemAdapter

    /**
     * The layout is inflated with no parent and is not attached. Each child lookup is cast to its
     * expected view type, and the nested checks stop at the first one that is null. The binding is
     * built only when all six views are present.
     */
    override fun createBinding(): HelperScreenBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_heplers, null, false)
        // Remembers which view was looked up last, for the error message
        var missingId = R.id.spay_slh_actv_merchant_name
        val title = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slh_actv_merchant_name, view) as SPayTextView?
        if (title != null) {
            missingId = R.id.spay_slh_actv_order_amount
            val subtitle = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slh_actv_order_amount, view) as SPayTextView?
            if (subtitle != null) {
                // The inflated root is cast to ConstraintLayout, so a layout with another root
                // type fails with ClassCastException here and not with the missing-view message.
                val root = view as ConstraintLayout
                missingId = R.id.spay_slh_mb_cancel
                val button = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slh_mb_cancel, view) as SPayMaterialButton?
                if (button != null) {
                    missingId = R.id.spay_slh_rv_helpers
                    val helpers = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slh_rv_helpers, view) as RecyclerView?
                    if (helpers != null) {
                        missingId = R.id.spay_slh_rv_hint_helper
                        val hintHelper = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slh_rv_hint_helper, view) as RecyclerView?
                        if (hintHelper != null) {
                            missingId = R.id.spay_slh_sudcv_user_data
                            val scrollUserDataView = io.bidmachine.media3.common.audio.c_2.x(R.id.spay_slh_sudcv_user_data, view) as SpayUserDataCompositeView?
                            if (scrollUserDataView != null) {
                                return HelperScreenBinding(
                                    root,
                                    title,
                                    subtitle,
                                    button,
                                    helpers,
                                    hintHelper,
                                    scrollUserDataView,
                                )
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a null lookup, and missingId then holds that view's id.
        // For example, if the cancel button is absent, the message names spay_slh_mb_cancel.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun getViewModelClass() = CardsViewModel::class.java

    override fun bindListeners() {
        val binding = this.binding ?: throw ViewBindingErrors.notBound
        binding.button.setOnClickListener(io.bidmachine.media3.ui.m_2(this, 7))
    }

    override fun injectDependencies() {
        // When the registry is null, navigator and resourceProvider are not assigned here.
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (registry != null) {
            val component = registry.b as AppComponent
            navigator = component.provideNavigator.get() as Navigator
            resourceProvider = component.provideResourceProvider.get() as PageRepository
            component.provideImageLoader()
        }
    }

    /**
     * All five collectors use Lifecycle.State.STARTED. The first four flows pass through the same
     * j_2 call with 3, while cardsState is passed directly. Only the cards collector also receives
     * the binding and context.
     */
    override fun observeState() {
        val context = requireContext()
        val binding = this.binding ?: throw ViewBindingErrors.notBound
        val loadingState = coil.compose.j_2(viewModel.loadingState, 3)
        val state = Lifecycle.State.STARTED
        kotlinx.coroutines.b0_2.B(lifecycleScope, null, null,
            LoadingStateCollector(this, state, loadingState, null, this), 3)
        val buttonState = coil.compose.j_2(viewModel.buttonState, 3)
        kotlinx.coroutines.b0_2.B(lifecycleScope, null, null,
            ButtonStateCollector(this, state, buttonState, null, this), 3)
        val titleState = coil.compose.j_2(viewModel.titleState, 3)
        kotlinx.coroutines.b0_2.B(lifecycleScope, null, null,
            TitleStateCollector(this, state, titleState, null, this), 3)
        val configState = coil.compose.j_2(viewModel.configState, 3)
        kotlinx.coroutines.b0_2.B(lifecycleScope, null, null,
            ConfigStateCollector(this, state, configState, null, this), 3)
        val cardsState = viewModel.cardsState
        kotlinx.coroutines.b0_2.B(lifecycleScope, null, null,
            CardsStateCollector(this, state, cardsState, null, binding, context), 3)
    }

    override fun onViewReady() {
        // The hint list gets its adapter and touch listener before the helper list is configured.
        val diffCallback = DiffCallback(0)
        hintAdapter = HintAdapter(ResultEventHandler(this), diffCallback)
        val binding = this.binding ?: throw ViewBindingErrors.notBound
        binding.hintHelper.setAdapter(hintAdapter)
        binding.hintHelper.addOnItemTouchListener(RecyclerTouchListener(1))
        // Three delegates are given to one ItemAdapter, and each delegate's handler is built
        // around this fragment.
        itemAdapter = ItemAdapter(
            arrayOf<ItemDelegate>(
                PaymentItemDelegate2(ResultObserver(this)),
                LoyaltyItemDelegate(EventForwardLambda(this)),
                PaymentItemDelegate(ItemClickHandler(this))))
        val helpers = (this.binding ?: throw ViewBindingErrors.notBound).helpers
        helpers.setAdapter(itemAdapter)
        val context: Context = helpers.context
        // The spacing comes from the spay_8dp dimension, converted to whole pixels by
        // getDimensionPixelSize.
        helpers.addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.spay_8dp)))
        // Swipe handling is attached only to the helpers list and not to the hint list.
        SwipeCallbackHelper(SpayDigestHelper()).attachToRecyclerView(helpers)
    }

    override fun onStart() {
        super.onStart()
        // The view model is told when the screen becomes visible, and onStop reports the matching
        // stopped state.
        viewModel.setScreenState(PaymentScreenState.started)
    }

    override fun onStop() {
        super.onStop()
        viewModel.setScreenState(PaymentScreenState.stopped)
    }
}
