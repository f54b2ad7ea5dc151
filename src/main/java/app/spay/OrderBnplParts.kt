package app.spay

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.viewbinding.ViewBinding
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/** The pay-in-parts offer (the reducer's state for ShowPaymentPlanEvent): OrderBnplFragment. */
object PaymentPlanScreen : BasePayState()

/** The session's state that the offer reads: the user's cards and whether they are loading. */
data class SpayInternalState(val listOfCardsResponse: ListOfCardsResponseBody?, val isLoading: Boolean)

/** The order's pay-in-parts plan, as the gateway gave it for the session (PaymentViewModel.showPaymentPlan). */
fun PageRepository.getPaymentPlan(state: SpayInternalState): PaymentPlanBnplResponseBody? =
    (this as PaymentScreenViewModel).paymentPlanState.value

/** Picks the tool that the offer pays with: the one chosen in the card list. */
object DefaultToolSelector {
    fun selectDefaultTool(index: Int, infoTools: ListOfCardsResponseBody.PaymentToolInfo?) = infoTools?.toolList?.getOrNull(index)
}

/** The offer's text; its links (the agreements) are not in the tree, so the text as it is. */
fun parseOfferText(text: String): String = text

fun EventLogger.track(event: MetricEvent) = log(event)

/** The screens' effects on the sheet (the reducer's events) go to the navigator. */
fun OutcomeSink.handleEvent(effect: AuthInput) = (this as Navigator).handleEvent(effect)

/** Whether a remote feature is on for the session (its flags; the remote configuration sets them). */
class SettingsInteractor(private val session: SessionStore) {
    fun isFeatureEnabled(flag: FeatureFlag, source: DismissSource?): Boolean =
        session.flags[flag].let { it != null && (source == null || it == source) }
}

/** How a feature is switched on. */
enum class DismissSource { BY_USER, BY_SYSTEM }

/** The pay-in-parts actions on the gateway's side: leaving the offer goes back to the order's cards. */
class MessageContentProvider(private val navigator: Navigator) {
    suspend fun sendBnplCancel() {
        navigator.payment?.showCards()
    }
}

/** The card list opened from the offer. */
object BnplCardListMode : Marker

object CheckIfCanPay : BaseCollector()
object LoadedState : BaseCollector()
class OpenAgreementClickedEvent(val index: Int, val url: String) : BaseCollector()
class UpdateCheckBoxAgreementStatus(val checked: Boolean) : BaseCollector()
class OpenLinkEffect(val url: String) : AuthInput()

/** A card view included in the offer (the compound wallet's and the selected card's). */
class IncludedCardBinding(private val root: View) : ViewBinding {
    override fun getRoot() = root

    companion object {
        fun bindCompoundWallet(view: View) = IncludedCardBinding(view)
        fun bindSelectedCard(view: View) = IncludedCardBinding(view)
    }
}

/** The pay-in-parts offer's views (BnplBindingCollector reads three of them under its own names). */
class FlowCollectorHolder(
    private val root: NestedScrollView,
    val spayCancelBtn: SPayMaterialButton,
    val spayCardSelectionButton: CardView,
    val commission: SPayTextView,
    val spayPayPartsBtn: SPayMaterialButton,
    val paymentsList: RecyclerView,
    val compoundWallet: IncludedCardBinding,
    val selectedCard: IncludedCardBinding,
    val agreementConditions: SPayTextView,
    @JvmField val graphHeaderText: SPayTextView,
    @JvmField val sumTextView: SPayTextView,
    @JvmField val toggleButton: AppCompatCheckBox,
) : ViewBinding {
    val spaySlobChckAgreementConditions get() = toggleButton
    override fun getRoot() = root
}

/** A row of the plan's schedule (spay_rv_item_bnpl_payment). */
class SpayRvItemBnplPaymentBinding(
    private val root: androidx.constraintlayout.widget.ConstraintLayout,
    val sloTvAmount: SPayTextView,
    val sloTvAmountBnplTotal: SPayTextView,
) : ViewBinding {
    override fun getRoot() = root
}

/** The schedule's rows: a part's amount, and when it is written off (BnplPaymentsMapper's steps). */
object BnplGraphStepDelegate : ItemDelegate(BnplPaymentBindingInflater) {
    override fun isForItem(item: Any) = item is BnplGraphStep
    override fun getItemId(item: Any) = item.hashCode()
    override fun bind(binding: ViewBinding, item: Any) {
        val row = binding as SpayRvItemBnplPaymentBinding
        val step = item as BnplGraphStep
        val context = row.root.context
        row.sloTvAmount.text = context.getString(com.jalrorel.game.free.superfarmers.R.string.spay_currency_pattern, SpayUtils.formatAmount(step.amount), step.currency)
        row.sloTvAmountBnplTotal.text = SpayUtils.resolveText(step.title, context)
    }
}
