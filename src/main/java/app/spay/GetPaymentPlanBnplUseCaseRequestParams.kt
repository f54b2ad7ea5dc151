package app.spay

import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody

/**
 * Параметры для получения варианта оплаты по частям
 *
 * @param authorization токен авторизации
 * @param paymentPlanBnplRequestBody данные для запроса
 */
data class GetPaymentPlanBnplUseCaseRequestParams(
    val authorization: String,
    val paymentPlanBnplRequestBody: PaymentBnplPlanRequestBody
)
