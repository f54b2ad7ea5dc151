/*
 * Shows the card list screen. createBinding inflates the layout and checks its required views.
 * onViewReady builds the ItemAdapter and attaches it to the RecyclerView. observeState then feeds
 * the adapter from the view model's selectionEvents while the screen is started. onStart and
 * onStop report list visibility to the view model as a matched pair. The adapter is shared through
 * cardsAdapter, so list updates reach the screen only once onViewReady has set it.
 */
package app.spay

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import spay.sdk.view.SPayTextView

class CardSelectionFragment : BaseBindingFragment<CardListViewModel, CardSelectionBinding>() {
    var cardsAdapter: ItemAdapter? = null

    override fun createBinding(): CardSelectionBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_card_selection, null, false)
        // missingId always holds the id being looked up at that moment, so the first lookup that
        // comes back null names its view in the error. For example, a missing title view leaves
        // missingId at spay_slcs_actv_title.
        var missingId = R.id.spay_slcs_actv_order_sum
        val tvOrderSum = c_2.x(R.id.spay_slcs_actv_order_sum, view) as SPayTextView?
        if (tvOrderSum != null) {
            missingId = R.id.spay_slcs_actv_order_sum_old
            val tvOrderSumOld = c_2.x(R.id.spay_slcs_actv_order_sum_old, view) as SPayTextView?
            if (tvOrderSumOld != null) {
                missingId = R.id.spay_slcs_actv_title
                val titleView = c_2.x(R.id.spay_slcs_actv_title, view) as SPayTextView?
                if (titleView != null) {
                    val constraintLayout = view as ConstraintLayout
                    val rvCardsList = c_2.x(R.id.spay_slcs_rv_cards_list, view) as RecyclerView?
                    if (rvCardsList != null) {
                        return CardSelectionBinding(constraintLayout, tvOrderSum, tvOrderSumOld, rvCardsList)
                    }
                    missingId = R.id.spay_slcs_rv_cards_list
                }
            }
        }
        // Reached only when a required view was not found. The resource name of missingId goes
        // into the message.
        val missingName = view.resources.getResourceName(missingId)
        ErrorThrower.throwNullPointer("Missing required view with ID: $missingName")
        return null
    }

    override fun getViewModelClass(): Class<CardListViewModel> = CardListViewModel::class.java

    override fun injectDependencies() {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        // Injection happens only when the registry exists. Otherwise navigator and
        // resourceProvider are left as they were. finishInjection runs after both fields are
        // assigned.
        if (registry != null) {
            val component = registry.b as SPayAppComponent
            navigator = component.configProvider.get() as Navigator
            resourceProvider = component.cryptoProvider.get() as PageRepository
            component.finishInjection()
        }
    }

    override fun observeState() {
        // Throws ViewBindingAccessException if no binding has been created yet.
        val b = (binding ?: throw ViewBindingAccessException.INSTANCE) as CardSelectionBinding
        // Because of the safe call, lists emitted while cardsAdapter is still null are dropped
        // rather than queued.
        val state = Lifecycle.State.STARTED
        // While the screen is started, the list's rows follow the cards.
        lifecycleScope.launch { repeatOnLifecycle(state) { viewModel.selectionEvents.collect { cardsAdapter?.submitList(it) } } }
    }

    /**
     * Builds the adapter from three delegates: a card renderer wired to CardClickHandler, a header
     * renderer using CardSelectionHeaderInflater, and a list delegate with NoOpLambda. Both the
     * card renderer and the list delegate take the current selectionEnabled value.
     */
    override fun onViewReady() {
        val selectionEnabled = viewModel.selectionEnabled.value as Boolean
        val y = CardItemRenderer(selectionEnabled, CardClickHandler(this))
        val ol = HeaderRenderer(CardSelectionHeaderInflater, 1)
        val selectionEnabled1 = viewModel.selectionEnabled.value as Boolean
        val adapter = ItemAdapter(y, ol, CardListDelegate(selectionEnabled1, NoOpLambda))
        cardsAdapter = adapter
        ((binding ?: throw ViewBindingAccessException.INSTANCE) as CardSelectionBinding).cardsList.adapter = adapter
    }

    /**
     * APPEARED here and DISAPPEARED in onStop let the view model track when the list is visible.
     */
    override fun onStart() { super.onStart(); viewModel.handleListEvent(CardListVisibility.APPEARED) }
    override fun onStop()  { super.onStop();  viewModel.handleListEvent(CardListVisibility.DISAPPEARED)  }
}
