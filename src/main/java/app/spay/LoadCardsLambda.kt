/*
 * Builds one cards request from the current session and hands it to the cards loader, unless the
 * payment strategy is binding. The same session id goes into the card-list, BNPL-plan and bonuses
 * bodies. The two optional bodies become null when their condition fails.
 */
package app.spay

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody
import spay.sdk.domain.model.response.SessionIdResponseBody

class LoadCardsLambda(private val label: PaymentViewModel) {
    suspend operator fun invoke() {
        // A binding strategy skips loading, so no request is sent.
        if (label.dataContract.payment.strategy.value is PayStrategy.PayWithBinding) return

        val merchantData = label.merchantData()
        val features = label.features
        label.session.apply {
            // The session value is cast at each use, and the first cast throws ClassCastException
            // if the value is not a SessionIdResponseBody.
            val listOfCardsRequestBody =
                ListOfCardsRequestBody(
                    (value as SessionIdResponseBody).sessionId,
                    merchantData.merchantLogin,
                    false,
                    merchantData.orderId,
                )
            val paymentBnplPlanRequestBody =
                PaymentBnplPlanRequestBody(
                    (value as SessionIdResponseBody).sessionId,
                    merchantData.merchantLogin,
                    merchantData.orderId,
                )
            val paymentBnplPlanRequestBody0 =
                paymentBnplPlanRequestBody.takeIf {
                    // BNPL plans are requested only when the feature is system-activated.
                    SdkUtils.isFeatureEnabled(features, Feature.BNPL, FeatureActivation.BY_SYSTEM)
                }
            val spasiboBonusesRequestBody =
                SpasiboBonusesRequestBody(
                    (value as SessionIdResponseBody).sessionId
                )
            // The bonuses body is included only when the features match ONE_OF selection mode.
            label.cardsLoader.load(
                CardsRequest(
                    listOfCardsRequestBody,
                    paymentBnplPlanRequestBody0,
                    spasiboBonusesRequestBody.takeIf { SdkUtils.matchesMode(features, SelectionMode.ONE_OF) },
                    merchantData.authorization,
                ),
                pi.c_2.f,
            )
        }
    }
}
