/*
 * Declares the suspending Retrofit endpoints of the payment gateway. Relative paths under
 * sdk-gateway resolve against the Retrofit base URL, and request bodies go through its converter.
 * Every method except paymentTokenAck returns a Response, so an HTTP error status comes back for
 * the caller to check with isSuccessful rather than as an exception.
 */
package app.spay

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import spay.sdk.data.dto.response.PartsPaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto
import spay.sdk.data.dto.response.SdkAuthResponseBodyDto
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingSessionResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingV3SessionResponseBodyDto
import spay.sdk.data.dto.response.binding.CreateBindingOtpResponseBodyDto
import spay.sdk.data.dto.response.binding.PayBindingResponseBodyDto
import spay.sdk.data.dto.response.listOfCards.ListOfCardsResponseBodyDto
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto
import spay.sdk.data.dto.response.spasibo.SpasiboBonusesResponseBodyDto
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

interface PaymentApi {
    /**
     * Sends no body, and the Unit type means only the status and headers of the reply are used.
     */
    @POST("sdk-gateway/v1/revokeTokenSdk")
    suspend fun revokeTokenSdk(): Response<Unit>

    @POST("sdk-gateway/v1/paymentToken")
    suspend fun paymentToken(@Body request: PaymentTokenRequestBody): Response<PaymentTokenResponseBodyDto>

    /**
     * Posts to the same path as paymentToken but declares no return type, so Retrofit discards the
     * body and throws an HttpException on a non-2xx status instead of returning a Response.
     */
    @POST("sdk-gateway/v1/paymentToken")
    suspend fun paymentTokenAck(@Body body: PaymentTokenRequestBody)

    @POST("sdk-gateway/v1/paymentOrder")
    suspend fun paymentOrder(@Body request: PaymentOrderRequestBody): Response<PaymentOrderResponseBodyDto>

    @POST("sdk-gateway/v1/confirmOtp")
    suspend fun confirmOtp(@Body request: ConfirmOtpRequestBody): Response<ConfirmOtpResponseBodyDto>

    @POST("sdk-gateway/v1/confirmBindingOtp")
    suspend fun confirmBindingOtp(@Body request: ConfirmBindingOtpRequestBody): Response<Unit>

    /**
     * Takes the same request and response types as listCards; the two differ only in path and
     * version.
     */
    @POST("sdk-gateway/v1/listPaymentAccounts")
    suspend fun listPaymentAccounts(@Body request: ListOfCardsRequestBody): Response<ListOfCardsResponseBodyDto>

    @POST("sdk-gateway/v1/createPaymentPlan")
    suspend fun createPaymentPlan(@Body request: PaymentBnplPlanRequestBody): Response<PartsPaymentPlanBnplResponseBodyDto>

    @POST("sdk-gateway/v3/listCards")
    suspend fun listCards(@Body request: ListOfCardsRequestBody): Response<ListOfCardsResponseBodyDto>

    @POST("sdk-gateway/v2/paymentPlanBnpl")
    suspend fun paymentPlanBnpl(@Body request: PaymentBnplPlanRequestBody): Response<PaymentPlanBnplResponseBodyDto>

    /**
     * This v1 call yields no body, while payBindingV2 takes the same request type and returns a
     * PayBindingResponseBodyDto.
     */
    @POST("sdk-gateway/v1/payBinding")
    suspend fun payBinding(@Body request: PayBindingRequestBody): Response<Unit>

    @POST("sdk-gateway/v2/payBinding")
    suspend fun payBindingV2(@Body request: PayBindingRequestBody): Response<PayBindingResponseBodyDto>

    @POST("sdk-gateway/v1/bindingSession")
    suspend fun bindingSession(@Body request: BindingSessionIdRequestBody): Response<BindingSessionResponseBodyDto>

    @POST("sdk-gateway/v1/createBindingOtp")
    suspend fun createBindingOtp(@Body request: CreateBindingOtpRequestBody): Response<CreateBindingOtpResponseBodyDto>

    /**
     * Uses its own v3 request and response types, unlike the v1 bindingSession above.
     */
    @POST("sdk-gateway/v3/bindingSession")
    suspend fun bindingSessionV3(@Body request: BindingV3SessionIdRequestBody): Response<BindingV3SessionResponseBodyDto>

    /**
     * A GET that carries the session id in the query string, e.g. sessionId=abc gives
     * sdk-gateway/v3/checkBinding?sessionId=abc. The reply is an untyped map, so callers must read
     * the keys and cast the values themselves.
     */
    @GET("sdk-gateway/v3/checkBinding")
    suspend fun checkBinding(@Query("sessionId") sessionId: String): Response<Map<String, Any>>

    @POST("sdk-gateway/v1/createOtp")
    suspend fun createOtp(@Body request: CreateOtpSdkRequestBody): Response<CreateOtpSdkResponseBodyDto>

    @POST("sdk-gateway/v1/sessionId")
    suspend fun sessionId(@Body request: SessionIdRequestBody): Response<SessionIdResponseBodyDto>

    @POST("sdk-gateway/v2/payOnline")
    suspend fun payOnline(@Body request: PayOnlineRequestBody): Response<Unit>

    /**
     * The annotation has no path, so the url argument supplies the address on each call.
     */
    @SdkAuthEndpoint
    @POST
    suspend fun sdkAuthorization(@Url url: String, @Body request: SdkAuthRequestBody): Response<SdkAuthResponseBodyDto>

    /**
     * The version argument fills {version}, e.g. v2 gives sdk-gateway/v2/orderSpasiboBonuses.
     * Retrofit URL-encodes it by default, so a slash would become %2F rather than a new segment.
     */
    @POST("sdk-gateway/{version}/orderSpasiboBonuses")
    suspend fun orderSpasiboBonuses(
        @Body request: SpasiboBonusesRequestBody,
        @Path("version") endPointVersion: String
    ): Response<SpasiboBonusesResponseBodyDto>
}
