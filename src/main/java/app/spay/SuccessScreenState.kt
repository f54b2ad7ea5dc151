package app.spay

import android.view.View
import spay.sdk.view.SPayTextView
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** What the success screen shows as the paid sum. */
sealed class SuccessScreenState {
    sealed class SuccessScreenOrderOrAmount : SuccessScreenState() {
        /** The sum paid: the order's amount, or the first part when it is paid in parts. */
        data class Amount(val order: PayAmount) : SuccessScreenOrderOrAmount()
    }
}

/** A sum in hundredths (kopecks) with its currency. */
data class PayAmount(val amount: Long = 0L, val currency: String = "")

/** The success screen's bonus line. */
sealed class SuccessScreenBonusOverallCompositeViewState {
    /** No bonus line: the order was not paid with bonuses. */
    data class NotShow(val colors: Int, val orderPrice: PayAmount) : SuccessScreenBonusOverallCompositeViewState()
}

/** Whether the merchant's name is left off the payment screens. */
fun interface MerchantDisplayConfig {
    fun isMerchantNameHidden(): Boolean
}

/** The success screen's merchant settings. */
fun interface CheckoutActions : MerchantDisplayConfig

/** The success screen's paid sum from the cards' answer (the order) and the pay-in-parts plan. */
class CheckoutStateLambda(
    private val repository: PageRepository,
    actions: CheckoutActions,
    bnplParams: BnplParams,
    stateSource: SpayStateSource,
) : suspend (Any?, ListOfCardsResponseBody?, PaymentProgress?) -> SuccessScreenState.SuccessScreenOrderOrAmount? {
    override suspend fun invoke(bnpl: Any?, cards: ListOfCardsResponseBody?, progress: PaymentProgress?): SuccessScreenState.SuccessScreenOrderOrAmount? {
        val order = cards?.orderInfo?.orderAmount ?: return null
        val amount = if (bnpl != null) (repository as PaymentScreenViewModel).getFirstPaymentAmount() else order.amount ?: 0L
        return SuccessScreenState.SuccessScreenOrderOrAmount.Amount(PayAmount(amount, order.currency.orEmpty()))
    }
}

/**
 * The success screen's bonus line from the sheet's state and the pay strategy: only a payment with
 * bonuses has one, and that payment (the order screen's bonus option) is not in the build, so no line.
 */
class SessionStateLambda(sessionStore: SessionStore) :
    suspend (Outcome, Any?, PayStrategy?) -> SuccessScreenBonusOverallCompositeViewState? {
    override suspend fun invoke(state: Outcome, pendingKeys: Any?, strategy: PayStrategy?): SuccessScreenBonusOverallCompositeViewState? = null
}

/** The success screen's binding. */
class SpaySuccessPaymentLayoutBinding(
    private val root: androidx.constraintlayout.widget.ConstraintLayout,
    val spaySlspActvLocalSessionId: SPayTextView,
    val spaySlspActvOrderSum: SPayTextView,
    val spaySlspActvShopName: SPayTextView,
    val spaySlspSbocvBonus: spay.sdk.view.SpayBonusOverallCompositeView,
    val spaySlspCvBtnClose: androidx.cardview.widget.CardView,
) : androidx.viewbinding.ViewBinding {
    override fun getRoot() = root
}

/** Shows [text] resolved against the view's resources. */
fun SPayTextView.show(text: SpayResult) {
    this.text = SpayUtils.resolveText(text, context)
}

/** Shows the paid sum with its currency. */
fun SPayTextView.show(sum: SuccessScreenState.SuccessScreenOrderOrAmount) = when (sum) {
    is SuccessScreenState.SuccessScreenOrderOrAmount.Amount -> show(SpayUtils.formatCurrency(sum.order.amount, sum.order.currency))
}

fun View.gone() {
    visibility = View.GONE
}
