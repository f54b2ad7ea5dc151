/*
 * Builds and sends a payment order request. It looks up the device IP on the IO dispatcher, picks
 * the credentials, builds the request body, and passes it to the order repository together with
 * the IO dispatcher.
 */
package app.spay

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.BnplPaymentData
import spay.sdk.domain.model.request.PaymentOrderRequestBody

class PaymentOrderLambda(
    private val paymentModel: BnplViewModel2,
    private val description: String,
) {
    suspend fun run() {
        val deviceInfo = mapOf(
            "ip" to withContext(Dispatchers.IO, ViewModelStringLambda(paymentModel.ipProvider, null)),
        )
        val merchantData = paymentModel.getMerchantData()
        // With the BNPL flag on, both the API key and the merchant login come from the BNPL
        // payment data; otherwise both come from the merchant data.
        val apiKey =
            if (paymentModel.featureConfig.isFeatureEnabled(FeatureFlag.BNPL, DismissSource.BY_USER)) {
                BnplPaymentData.bnplPaymentData.apiKey
            } else {
                merchantData.authorization
            }
        val merchantLogin =
            if (paymentModel.featureConfig.isFeatureEnabled(FeatureFlag.BNPL, DismissSource.BY_USER)) {
                BnplPaymentData.bnplPaymentData.merchantLogin
            } else {
                merchantData.merchantLogin
            }

        // The request id is a random UUID with its dashes removed, which leaves 32 hex characters.
        // The session's order id is used when present, otherwise the merchant's.
        val body =
            PaymentOrderRequestBody(
                requestId = UUID.randomUUID().toString().replace("-", ""),
                merchantLogin = merchantLogin,
                orderId = (paymentModel.sessionStore as SdkSessionStore).orderId ?: merchantData.orderId,
                description = description,
                deviceInfo = deviceInfo,
            )
        paymentModel.orderRepository.requestPaymentOrder(
            GetPaymentOrderRequestParams(authorization = apiKey, body = body),
            Dispatchers.IO,
        )
    }
}
