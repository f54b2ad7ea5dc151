/*
 * Declares the SDK's remote operations, each taking a request body and a Continuation, which is
 * how a Kotlin suspend function appears when called from Java. Each returns Object, either the
 * result or COROUTINE_SUSPENDED while the call is pending. Several methods share a body type, such
 * as listCards and getListOfCards, getBnplPlan and getBnplPlans, and payBinding and
 * payBindingAgain, so callers choose between them by name and not by argument type.
 */
package app.spay;

import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.request.BindingSessionIdRequestBody;
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody;
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;
import spay.sdk.domain.model.request.PayBindingRequestBody;
import spay.sdk.domain.model.request.PayOnlineRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;
import spay.sdk.domain.model.request.PaymentTokenRequestBody;
import spay.sdk.domain.model.request.SdkAuthRequestBody;
import spay.sdk.domain.model.request.SessionIdRequestBody;
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody;

public interface SPayApi {

    /**
     * fetchConfig takes only a content type string and no request body, while getPaymentOptions
     * takes neither.
     */
    Object fetchConfig(String contentType, Continuation Continuation);

    Object getPaymentOptions(Continuation Continuation);

    Object createPaymentOrder(PaymentOrderRequestBody requestBody, Continuation Continuation);

    Object confirmOtp(ConfirmOtpRequestBody requestBody, Continuation Continuation);

    Object confirmBindingOtp(ConfirmBindingOtpRequestBody requestBody, Continuation Continuation);

    Object listCards(ListOfCardsRequestBody requestBody, Continuation Continuation);

    Object getBnplPlan(PaymentBnplPlanRequestBody requestBody, Continuation Continuation);

    Object getListOfCards(ListOfCardsRequestBody requestBody, Continuation Continuation);

    Object getBnplPlans(PaymentBnplPlanRequestBody requestBody, Continuation Continuation);

    Object payBinding(PayBindingRequestBody requestBody, Continuation Continuation);

    Object payBindingAgain(PayBindingRequestBody requestBody, Continuation Continuation);

    Object getBindingSession(BindingSessionIdRequestBody requestBody, Continuation Continuation);

    Object createBindingOtp(CreateBindingOtpRequestBody requestBody, Continuation Continuation);

    Object getBindingV3Session(BindingV3SessionIdRequestBody requestBody, Continuation Continuation);

    Object createOtpSdk(CreateOtpSdkRequestBody requestBody, Continuation Continuation);

    Object getSession(SessionIdRequestBody requestBody, Continuation Continuation);

    Object payOnline(PayOnlineRequestBody requestBody, Continuation Continuation);

    /**
     * authorizeSdk is the only method that takes both a content type string and a request body.
     */
    Object authorizeSdk(String contentType, SdkAuthRequestBody requestBody, Continuation Continuation);

    Object payByToken(PaymentTokenRequestBody requestBody, Continuation Continuation);

    /**
     * payByTokenSync uses the same body as payByToken but takes a ResumeStateContinuation in place
     * of a plain Continuation, so callers need that continuation type to use it.
     */
    Object payByTokenSync(PaymentTokenRequestBody requestBody, ResumeStateContinuation resumeStateContinuation);

    Object getSpasiboBonuses(SpasiboBonusesRequestBody requestBody, Continuation Continuation);
}
