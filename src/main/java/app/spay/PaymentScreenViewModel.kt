/*
 * Caches the checkout's server responses (session, payment plan, cards) and exposes them, along
 * with derived screen state, as state flows. The plan and card loaders each store their response,
 * publish its data and rebuild the order-screen state from the cards plus the current plan. As a
 * result, an order screen exists only once card data is present. resetState clears the part of the
 * cache and flows that belongs to a given checkout step. The getters read the cached responses
 * with fixed fallbacks, such as "-1" for a missing session id.
 */
package app.spay

import fingerprint.collect.HostConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.domain.model.FraudMonInfo
import spay.sdk.domain.model.HelperScenario
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PartsPaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.mapToPaymentPlanBnplResponseBody
import java.util.LinkedHashSet

class PaymentScreenViewModel(scope: CoroutineScope) : PageRepository {

    var sessionResponse: ContentResponse.Success<SessionIdResponseBody?>? = null
    var paymentPlanResponse: ContentResponse.Success<PaymentPlanBnplResponseBody?>? = null
    var cardsResponse: ContentResponse.Success<ListOfCardsResponseBody?>? = null

    val sessionIdState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val loadingState = MutableStateFlow(true)
    val orderScreenState = MutableStateFlow<OrderScreenDataResponse?>(null)
    val pendingState = MutableStateFlow<Any?>(null)
    val bnplResponseState = MutableStateFlow<Any?>(null)
    /**
     * Starts as null, because paymentPlanResponse is still null when this initialiser runs; the
     * plan loaders set it later.
     */
    val paymentPlanState = MutableStateFlow(paymentPlanResponse?.data)
    val cardsState = MutableStateFlow(cardsResponse?.data)
    val bannersState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val merchantInfoState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val defaultText: String = ""
    /**
     * Keeps insertion order, so iteration follows the order in which keys were added.
     */
    val pendingKeys: LinkedHashSet<String> = linkedSetOf()
    val selectedPaymentId = MutableStateFlow("-1")
    val progressState = MutableStateFlow<PaymentProgress?>(PaymentProgress())
    val loadingFlow: StateFlow<Boolean?> = loadingState.asStateFlow()
    val orderScreenFlow: StateFlow<OrderScreenDataResponse?> = orderScreenState.asStateFlow()
    val merchantInfoFlow: StateFlow<Any?> = merchantInfoState.asStateFlow()

    /**
     * Reads the first scheduled payment of the current order screen's plan, giving 0 when there is
     * no order screen, plan, schedule or payment.
     */
    fun getFirstPaymentAmount(): Long {
        return orderScreenFlow.value?.paymentPlanBnplResponseBody?.graphBnpl?.payments?.firstOrNull()?.amount ?: 0L
    }

    /**
     * Hands out the cached cards only when they were loaded with the same flag as requested, and
     * two nulls also match. For example, cards loaded with true and then requested with false
     * return null.
     */
    fun cardsResponseIfFlag(flag: Boolean?): ContentResponse.Success<ListOfCardsResponseBody?>? {
        return if (cachedFlag == flag) cardsResponse else null
    }

    var orderId: String? = null
    var isLoading: Boolean = false
    var cachedFlag: Boolean? = null
    var merchantData: MerchantData? = null
    var sessionToken: String? = ""

    /**
     * Each step clears only its own part of the cached state, and steps not listed leave
     * everything as is. ORDER drops all cached responses, the order screen and the order id.
     * PAYMENT_SUCCESS additionally empties the plan and card flows, the loading flag, fraud info
     * and merchant data.
     */
    fun resetState(step: CheckoutStep) {
        when (step) {
            CheckoutStep.PAYMENT_PLAN -> {
                paymentPlanResponse = null
                this.sessionIdState.value = null
            }
            CheckoutStep.CARDS -> {
                cardsResponse = null
                this.sessionIdState.value = null
                this.bnplResponseState.value = null
            }
            CheckoutStep.BIND_CARD -> {
                sessionResponse = null
                this.sessionIdState.value = null
            }
            CheckoutStep.ORDER -> {
                sessionResponse = null
                cardsResponse = null
                paymentPlanResponse = null
                this.sessionIdState.value = null
                updateOrderScreen(null)
                orderId = null
                this.bnplResponseState.value = null
            }
            CheckoutStep.PAYMENT -> {
                merchantData = null
            }
            CheckoutStep.PAYMENT_SUCCESS -> {
                paymentPlanState.value = null
                cardsState.value = null
                sessionResponse = null
                cardsResponse = null
                paymentPlanResponse = null
                this.sessionIdState.value = null
                updateOrderScreen(null)
                orderId = null
                this.bnplResponseState.value = null
                isLoading = false
                fraudInfo = null
                // compareAndSet restores the counter and progress only when they are null; a
                // current non-null value is kept.
                this.counterState.compareAndSet(null, 0)
                this.progressState.compareAndSet(null, PaymentProgress())
                merchantData = null
            }

            else -> Unit
        }
    }

    /**
     * Replaces the order screen: it is rebuilt only when cards loaded with flag false have data,
     * and is otherwise set to null. Bonuses that were on the previous screen are not carried over.
     */
    fun onPaymentPlanLoaded(response: ContentResponse.Success<PaymentPlanBnplResponseBody?>) {
        paymentPlanResponse = response
        paymentPlanState.value = response.data
        val cardsResp = cardsResponseIfFlag(false)
        orderScreenState.value = if (cardsResp != null) {
            val cards = cardsResp.data
            if (cards != null) {
                val plan = paymentPlanResponse?.data
                OrderScreenDataResponse(cards, plan, null)
            } else null
        } else null
    }

    fun onCardsLoaded(response: ContentResponse.Success<ListOfCardsResponseBody?>, cardsFlow: Boolean?) {
        // Flag and response are stored before the lookup below, so that lookup always returns this
        // response and the order screen ends up null only when its data is null.
        cardsResponse = response
        cachedFlag = cardsFlow
        cardsResponse?.data.also {
            bannersState.value = it?.promoInfo?.bannerList
            merchantInfoState.value = it?.merchantInfo
            cardsState.value = cardsResponse!!.data
        }
        val cardsResp = cardsResponseIfFlag(cardsFlow)
        orderScreenState.value = if (cardsResp != null) {
            val cards = cardsResp.data
            if (cards != null) {
                val plan = paymentPlanResponse?.data
                val currentState = orderScreenFlow.value
                // Once an earlier order screen reported more than one card, this stays true.
                // Otherwise a set additionalCards decides, and it falls back to true only when it
                // is null and more than one tool is listed. For example, additionalCards false
                // with three tools gives false, while null with three tools gives true.
                val extraCards = if (currentState != null && (currentState.moreThanOneCard)) {
                    true
                } else if (cards.paymentToolInfo.additionalCards == true || cards.paymentToolInfo.toolList?.size?.let { it > 1 } == true) {
                    cards.paymentToolInfo.additionalCards ?: true
                } else {
                    false
                }
                OrderScreenDataResponse(cards, plan, null, extraCards)
            } else null
        } else null
    }

    /**
     * Null clears the order screen. A non-null response only updates an existing screen by copying
     * its cards, plan and bonuses into it; when there is no current screen, the result stays null.
     * The fourth value is true when additionalCards is true or more than one tool is listed.
     */
    fun updateOrderScreen(response: OrderScreenDataResponse?) {
        orderScreenState.value = response?.let { newResponse ->
            orderScreenFlow.value?.copy(
                newResponse.listOfCardsResponseBody,
                newResponse.paymentPlanBnplResponseBody,
                newResponse.spasiboBonusesResponseBody,
                newResponse.listOfCardsResponseBody.paymentToolInfo.additionalCards == true || (newResponse.listOfCardsResponseBody.paymentToolInfo.toolList?.size?.let { it > 1 } ?: false)
            )
        }
    }

    fun onPartsPaymentPlanLoaded(body: PartsPaymentPlanBnplResponseBody) {
        // Converts the parts-payment body into the regular plan body, then publishes it and
        // rebuilds the order screen the same way onPaymentPlanLoaded does.
        val mapped = body.mapToPaymentPlanBnplResponseBody()
        paymentPlanResponse = ContentResponse.Success(mapped)
        paymentPlanState.value = paymentPlanResponse!!.data
        val cardsResp = cardsResponseIfFlag(false)
        orderScreenState.value = if (cardsResp != null) {
            val cards = cardsResp.data
            if (cards != null) {
                val plan = paymentPlanResponse?.data
                OrderScreenDataResponse(cards, plan, null)
            } else null
        } else null
    }

    /**
     * Falls back to "-1" when there is no session response, no body or no session id.
     */
    fun getSessionId(): String {
        val session = sessionResponse
        return if (session != null) {
            val responseBody = session.data
            if (responseBody != null) {
                responseBody.sessionId ?: "-1"
            } else "-1"
        } else "-1"
    }

    fun getSessionIdResponse(): SessionIdResponseBody? {
        val session = sessionResponse
        if (session != null) {
            return session.data
        } else {
            return null
        }
    }

    /**
     * Returns null as soon as the cached response, its body or its tool info is missing.
     */
    fun getToolList(): List<ListOfCardsResponseBody.PaymentToolInfo.Tool?>? {
        val cards = cardsResponse
        if (cards != null) {
            val body = cards.data
            if (body != null) {
                val paymentToolInfo = body.paymentToolInfo
                if (paymentToolInfo != null) {
                    return paymentToolInfo.toolList
                }
            }
        }
        return null
    }

    /**
     * Turns a missing merchantData into null by throwing and catching inside runCatching.
     */
    fun getMerchantDataOrNull(): MerchantData? =
        runCatching { merchantData ?: throw MerchantDataNullException.INSTANCE }.getOrNull()

    var pendingToken: String? = null

    val counterState = MutableStateFlow<Int?>(0)

    val counterFlow: StateFlow<Int?> = counterState.asStateFlow()
    val progressFlow: StateFlow<PaymentProgress?> = progressState.asStateFlow()

    val payStrategyState = MutableStateFlow<PayStrategy?>(PayStrategy.BasePay)
    val payStrategyFlow: StateFlow<PayStrategy?> = payStrategyState.asStateFlow()
    var fraudInfo: FraudMonInfo? = null

    // What the pay-in-parts offer reads: the pay strategy, the cards and whether they load, the chosen card.
    val payStrategy get() = payStrategyState
    /**
     * Emits a fresh SpayInternalState whenever either the card data or the loading flag changes.
     */
    val spayInternalState = kotlinx.coroutines.flow.combine(cardsState, loadingState) { cards, loading -> SpayInternalState(cards, loading) }
    val navigationListener: DefaultToolSelector? = DefaultToolSelector
    var selectedItemIndex = 0
    val bnplCheckBoxValue = MutableStateFlow(false)
    var attemptCount: Int = 0
    var helperScenario: HelperScenario? = null


    var disposables: HostConfig = HostConfig()
}
