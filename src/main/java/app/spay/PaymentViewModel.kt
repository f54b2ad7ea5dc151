package app.spay

import java.io.IOException
import retrofit2.Response
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * Starts the payment for the merchant's order: opens the payment session, loads the user's cards
 * into the session's page repository and shows the card selection, the priority card selected.
 */
class PaymentViewModel(
    val api: PaymentApi,
    val navigator: Navigator,
    val pageRepository: PaymentScreenViewModel,
) {
    suspend fun start(merchantData: MerchantData) {
        navigator.payment = this
        pageRepository.merchantData = merchantData
        val session = request(merchantData) {
            api.sessionId(SessionIdRequestBody(merchantData.merchantLogin, merchantData.orderId, merchantData.appPackage, merchantData.authorization))
        }?.let(SessionIdResponseBodyDto::toModel) ?: return
        if (session.sessionId == null) return navigator.showLoading(ResultError)
        pageRepository.sessionResponse = ContentResponse.Success(session)
        pageRepository.sessionIdState.value = session
        val cards = request(merchantData) {
            api.listCards(ListOfCardsRequestBody(session.sessionId, merchantData.merchantLogin, false, merchantData.orderId))
        }?.toModel() ?: return
        pageRepository.onCardsLoaded(ContentResponse.Success(cards), false)
        val tools = ArrayList(cards.paymentToolInfo.toolList.orEmpty().filterNotNull())
        if (tools.isEmpty()) return navigator.showLoading(ResultError)
        val selected = tools.indexOfFirst { it.priorityCard }.coerceAtLeast(0)
        pageRepository.selectedItemIndex = selected
        navigator.show(OrderScreenSelectCard(DefaultTrigger.INSTANCE, CardsListData(tools, selected)))
    }

    /**
     * The answer of [call], or null when there is none: an error answer shows the failure screen (the
     * deprecated-version screen when the gateway no longer serves this SDK's version),
     * and no connection (ErrorMapper's NoInternet) the no-internet screen, whose retry starts over.
     */
    private suspend fun <T> request(merchantData: MerchantData, call: suspend () -> Response<T>): T? {
        val response = try {
            call()
        } catch (e: IOException) {
            if (ErrorMapper.fromThrowable(e) == ErrorEntity.NoInternet) navigator.show(NoInternetHandler { start(merchantData) })
            else navigator.showLoading(ResultError)
            return null
        }
        if (!response.isSuccessful && SpayUtils.parseErrorDto(response.errorBody())?.errorCode == DeprecatedPaymentMethodState.ERROR_CODE) {
            return null.also { navigator.show(DeprecatedPaymentMethodState) }
        }
        return response.body().takeIf { response.isSuccessful } ?: null.also { navigator.showLoading(ResultError) }
    }

    /** Shows the order's pay-in-parts offer with the gateway's plan for it (the order screen's pay-in-parts option). */
    suspend fun showPaymentPlan() {
        val merchantData = pageRepository.merchantData ?: return navigator.showLoading(ResultError)
        val plan = request(merchantData) {
            api.paymentPlanBnpl(PaymentBnplPlanRequestBody(pageRepository.getSessionId(), merchantData.merchantLogin, merchantData.orderId))
        }?.toModel() ?: return
        pageRepository.onPaymentPlanLoaded(ContentResponse.Success(plan))
        navigator.show(PaymentPlanScreen)
    }

    /** Pays the order with [card]; the processing screen shows until the answer. */
    suspend fun pay(card: Card) {
        val merchantData = pageRepository.merchantData ?: return navigator.showLoading(ResultError)
        navigator.showLoading(LoadingStatus())
        val response = runCatching {
            api.payOnline(PayOnlineRequestBody(pageRepository.getSessionId(), merchantData.merchantLogin, pageRepository.sessionToken, card.paymentId, merchantData.orderId, privateInfo = pageRepository.fraudInfo))
        }.getOrNull()
        // A payment that the fraud monitor stopped (400 with its verdict) shows the verdict's form.
        val fraudCheck = if (response?.code() == 400) SpayUtils.parseErrorDto(response.errorBody())?.fraudMonCheckResult else null
        BaseCollector.fromFraudMonCheck(fraudCheck, pageRepository.fraudInfo)?.let { return navigator.show(it) }
        navigator.showLoading(if (response?.isSuccessful == true) ResultSuccess else ResultFailure)
    }
}
