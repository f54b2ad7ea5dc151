/*
 * Shows the pay-in-parts offer for an order and turns the payer's taps into view model events.
 * createBinding inflates the layout and checks every required view, including the children of the
 * included error layout, before wrapping them in a FlowCollectorHolder. injectDependencies fills
 * the navigator and resource provider from the app component. observeState runs one
 * lifecycle-bound collector per view model flow and writes the plan, schedule, offer text and
 * agreement state into the binding. onViewReady then attaches the listeners; both it and
 * observeState throw when the binding is absent.
 */
package app.spay

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalrorel.game.free.superfarmers.R
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.launch
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * BnplViewModel supplies the plan, offer and agreement flows and receives the click events, and
 * FlowCollectorHolder is the binding that createBinding builds.
 */
class OrderBnplFragment : BaseBindingFragment<BnplViewModel, FlowCollectorHolder>(
) {

    /**
     * Looks up every required view in a fixed order and stops at the first one that is absent.
     * missingId is set to each view's id before its lookup, so leaving the nested checks reaches
     * the final report with the first missing id. For example, if spay_commission is absent, the
     * message names spay_commission and no later view is looked up.
     */
    override fun createBinding(): FlowCollectorHolder? {
        // The layout is inflated with no parent and attachToRoot false, so its root comes back
        // detached.
        val view = layoutInflater.inflate(R.layout.spay_layout_parts_order_bnpl, null, false)
        var missingId = R.id.spay_cancel_btn
        val cancelButton = c_2.x(R.id.spay_cancel_btn, view) as SPayMaterialButton?
        if (cancelButton != null) {
            missingId = R.id.spay_card_selection_button
            val cardSelectionButton = c_2.x(R.id.spay_card_selection_button, view) as CardView?
            if (cardSelectionButton != null) {
                missingId = R.id.spay_commission
                val commission = c_2.x(R.id.spay_commission, view) as SPayTextView?
                if (commission != null) {
                    missingId = R.id.spay_pay_parts_btn
                    val payPartsButton = c_2.x(R.id.spay_pay_parts_btn, view) as SPayMaterialButton?
                    if (payPartsButton != null) {
                        missingId = R.id.spay_payments_list
                        val paymentsList = c_2.x(R.id.spay_payments_list, view) as RecyclerView?
                        if (paymentsList != null) {
                            missingId = R.id.spay_slo_include_compound_wallet
                            val compoundWalletView = c_2.x(R.id.spay_slo_include_compound_wallet, view)
                            if (compoundWalletView != null) {
                                // Each included card layout is bound to its own binding as soon as
                                // it is found, before the remaining views are checked.
                                val compoundWallet = IncludedCardBinding.bindCompoundWallet(compoundWalletView)
                                missingId = R.id.spay_slo_include_selected_card
                                val selectedCardView = c_2.x(R.id.spay_slo_include_selected_card, view)
                                if (selectedCardView != null) {
                                    val selectedCard = IncludedCardBinding.bindSelectedCard(selectedCardView)
                                    missingId = R.id.spay_slo_inlude_no_card_error
                                    val noCardErrorView = c_2.x(R.id.spay_slo_inlude_no_card_error, view)
                                    if (noCardErrorView != null) {
                                        // The included error layout must contain all of its children
                                        var childId = R.id.spay_silnc_iv_alert_image
                                        // Each child is looked up inside the included error view
                                        // rather than the whole layout. A missing child is
                                        // reported by its own resource name and ends the build
                                        // with null, instead of reaching the shared report at the
                                        // end.
                                        if ((c_2.x(R.id.spay_silnc_iv_alert_image, noCardErrorView) as AppCompatImageView?) == null) {
                                            ErrorThrower.throwNullPointer(
                                                "Missing required view with ID: " +
                                                    noCardErrorView.resources.getResourceName(childId)
                                            )
                                            return null
                                        }
                                        childId = R.id.spay_silnc_tv_choose_another_way
                                        if ((c_2.x(R.id.spay_silnc_tv_choose_another_way, noCardErrorView) as SPayTextView?) == null) {
                                            ErrorThrower.throwNullPointer(
                                                "Missing required view with ID: " +
                                                    noCardErrorView.resources.getResourceName(childId)
                                            )
                                            return null
                                        }
                                        childId = R.id.spay_silnc_tv_no_card_text
                                        if ((c_2.x(R.id.spay_silnc_tv_no_card_text, noCardErrorView) as SPayTextView?) == null) {
                                            ErrorThrower.throwNullPointer(
                                                "Missing required view with ID: " +
                                                    noCardErrorView.resources.getResourceName(childId)
                                            )
                                            return null
                                        }
                                        // The included error root must be a ConstraintLayout; any
                                        // other type throws ClassCastException here.
                                        val noCardErrorLayout = noCardErrorView as ConstraintLayout
                                        missingId = R.id.spay_slob_actv_agreement_conditions
                                        val agreementConditions =
                                            c_2.x(R.id.spay_slob_actv_agreement_conditions, view) as SPayTextView?
                                        if (agreementConditions != null) {
                                            missingId = R.id.spay_slob_actv_header
                                            val header = c_2.x(R.id.spay_slob_actv_header, view) as SPayTextView?
                                            if (header != null) {
                                                missingId = R.id.spay_slob_actv_total
                                                val total = c_2.x(R.id.spay_slob_actv_total, view) as SPayTextView?
                                                if (total != null) {
                                                    missingId = R.id.spay_slob_chck_agreement_conditions
                                                    val agreementCheckBox =
                                                        c_2.x(R.id.spay_slob_chck_agreement_conditions, view) as AppCompatCheckBox?
                                                    if (agreementCheckBox != null) {
                                                        missingId = R.id.spay_slob_fl_total
                                                        // The total's frame and the root layout are only
                                                        // checked for presence, and neither is handed to the
                                                        // holder.
                                                        if ((c_2.x(R.id.spay_slob_fl_total, view) as FrameLayout?) != null) {
                                                            missingId = R.id.spay_slob_root
                                                            if ((c_2.x(R.id.spay_slob_root, view) as ConstraintLayout?) != null) {
                                                                // The layout's root must be a NestedScrollView, or
                                                                // this cast throws ClassCastException.
                                                                return FlowCollectorHolder(
                                                                    view as NestedScrollView,
                                                                    cancelButton,
                                                                    cardSelectionButton,
                                                                    commission,
                                                                    payPartsButton,
                                                                    paymentsList,
                                                                    compoundWallet,
                                                                    selectedCard,
                                                                    agreementConditions,
                                                                    header,
                                                                    total,
                                                                    agreementCheckBox
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Execution reaches this point whenever a nested check fails, and missingId then names the
        // first view that was not found.
        ErrorThrower.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * The returned type matches the BnplViewModel type argument of the base class.
     */
    override fun getViewModelClass() = BnplViewModel::class.java

    /**
     * Pulls the navigator and resource provider from the SPayAppComponent held by the registry.
     * When the registry is null, both fields keep their current values.
     */
    override fun injectDependencies() {
        val provider = SpayDigestHelper.composeRuntimeRegistry
        if (provider != null) {
            // This cast throws ClassCastException if the registry holds anything other than an
            // SPayAppComponent, and each provider's result is cast to its field's type.
            val component = provider.b as SPayAppComponent
            navigator = component.configProvider.get() as Navigator
            resourceProvider = component.cryptoProvider.get() as PageRepository
        }
    }

    override fun observeState() {
        // A null binding, as when createBinding returned null, throws ViewBindingAccessException.
        val binding = binding ?: throw ViewBindingAccessException.INSTANCE
        val state = Lifecycle.State.STARTED

        val paymentPlan = coil.compose.j_2(viewModel.paymentPlanFlow, 3)
        // Each flow gets its own coroutine, because collecting suspends and would otherwise block
        // every collector after it. The plan's header, the parts' sum and the agreement's box are
        // BnplBindingCollector's kinds 2, 1 and 0; the offer's text goes to the agreement's line.
        // The plan's schedule: BnplPaymentsMapper's steps, a row each.
        val schedule = ItemAdapter(BnplGraphStepDelegate)
        // The adapter is attached before collection starts, so the first submitted schedule has a
        // list to fill.
        binding.paymentsList.adapter = schedule
        // repeatOnLifecycle starts this collection each time the fragment reaches STARTED and
        // cancels it when the fragment falls below, so the views are not updated while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                paymentPlan.collect {
                    BnplBindingCollector(binding, 2).emit(it)
                    // The header is bound first and then the schedule is replaced; a null mapping
                    // submits an empty list, which clears the rows.
                    schedule.submitList(BnplPaymentsMapper().map(it).orEmpty())
                }
            }
        }

        val bnplPlan = coil.compose.j_2(viewModel.bnplPlanFlow, 3)
        lifecycleScope.launch {
            repeatOnLifecycle(state) { bnplPlan.collect(BnplBindingCollector(binding, 1)) }
        }

        val offerText = coil.compose.j_2(viewModel.offerTextFlow, 3)
        lifecycleScope.launch {
            // Each offer value is shown through toString and replaces the agreement line's text.
            repeatOnLifecycle(state) { offerText.collect { binding.agreementConditions.text = it.toString() } }
        }

        lifecycleScope.launch {
            // The check box state is collected straight from the view model's flow, without the
            // wrapping the other three flows get.
            repeatOnLifecycle(state) { viewModel.bnplCheckBoxValue.collect(BnplBindingCollector(binding, 0)) }
        }
    }

    override fun onViewReady() {
        bindListeners()
    }

    /**
     * Like observeState, this needs the binding, and each click sends one fixed event to the view
     * model.
     */
    override fun bindListeners() {
        val binding = binding ?: throw ViewBindingAccessException.INSTANCE
        // The merged click hubs' kinds for this screen: pay in parts, leave the offer, choose another card.
        binding.spayPayPartsBtn.setOnClickListener { viewModel.handleEvent(CheckIfCanPay) }
        binding.spayCancelBtn.setOnClickListener { viewModel.handleEvent(IdleState.INSTANCE) }
        binding.spayCardSelectionButton.setOnClickListener { viewModel.handleEvent(LoadedState) }
        // app.dispatch3.CheckChangeListener's kind 1: the agreement enables paying, then the view model hears it.
        binding.spaySlobChckAgreementConditions.setOnCheckedChangeListener { _, checked ->
            binding.spayPayPartsBtn.isEnabled = checked
            // The event carries the new checked value, so the view model can track the agreement.
            viewModel.handleEvent(UpdateCheckBoxAgreementStatus(checked))
        }
    }
}
