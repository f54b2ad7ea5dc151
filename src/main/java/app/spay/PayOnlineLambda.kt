/*
 * Sends a pay-online request for the chosen payment tool. It takes merchant data from the owner,
 * the current session id, and the payment screen's session token and fraud info. The request runs
 * on Dispatchers.IO.
 */
package app.spay

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PayOnlineLambda(
    val owner: BnplViewModel2,
    val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    val bonusInfo: BonusesInfo?,
    val useBonus: Boolean
) {

    suspend operator fun invoke() {
        val merchantData = owner.getMerchantData()
        val pwtRepository = owner.pwtRepository
        val requestParams = PayOnlineRequestParams(
            merchantAuthorizationData = merchantData.authorization,
            payOnlineRequestBody = PayOnlineRequestBody(
                sessionId = (owner.sessionIdState.value as SessionIdResponseBody).sessionId,
                merchantLogin = merchantData.merchantLogin,
                sessionToken = (owner.paymentScreen as PaymentScreenViewModel).sessionToken,
                paymentId = tool.paymentId,
                orderId = merchantData.orderId,
                isUsePayWithSpasiboBonuses = useBonus,
                privateInfo = (owner.paymentScreen as PaymentScreenViewModel).fraudInfo,
                isSpasiboEnabled = bonusInfo?.isSpasiboEnabled,
                spasiboBonusCount = bonusInfo?.count
            )
        )

        pwtRepository.execute(requestParams, Dispatchers.IO)
    }
}
