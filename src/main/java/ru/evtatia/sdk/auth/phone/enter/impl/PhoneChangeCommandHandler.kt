/*
 * Turns a SetPhoneEvent into the next event of the phone-entry flow. dispatch chooses the path
 * from the event's process type. A phone change goes through PhoneChangeApi and is retried while
 * the server reports the request as still processing. Password recovery goes to the inherited
 * recoverPasswordWithRetry. Any other process type throws IllegalArgumentException.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.phoneChange.PhoneChangeApi
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeSetPhoneErrorResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeSetPhoneRequest
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeSetPhoneResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeSetPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.phone.enter.PhoneSetSuccessEvent
import ru.evtatia.sdk.auth.phone.enter.SetPhoneEvent
import ru.evtatia.sdk.auth.phone.enter.ShowFailureEvent

internal class PhoneChangeCommandHandler(
    private val phoneChangeApi: PhoneChangeApi,
    passwordRecoveryApi: PasswordRecoveryApi,
    serverTime: ServerTimeApi
) : BasePhoneEnterProcessor(passwordRecoveryApi, serverTime) {

    /**
     * Always throws, so this handler cannot be used to retry a registration.
     */
    override suspend fun retryRegistration(processId: String): Any? {
        throw IllegalArgumentException("no command for interaction $this")
    }

    override suspend fun dispatch(event: SetPhoneEvent, countryCode: CountryCallingCode): Any? {
        val processId = event.processId
        // Keeps only digits and plus signs, so "+7 (912) 345-67-89" becomes "+79123456789"; only
        // the phone-change path uses this form.
        val formattedPhone = event.phone.filter { it.isDigit() || it == '+' }
        return when (event.processType) {
            ProcessType.CHANGE_PHONE -> changePhone(processId, countryCode, formattedPhone)
            // Password recovery gets the phone exactly as the user entered it, not the filtered
            // form.
            ProcessType.PASSWORD_RECOVERY -> recoverPasswordWithRetry(processId, event.phone)
            else -> throw IllegalArgumentException("no command for interaction $this")
        }
    }

    private suspend fun changePhone(processId: String,
                                    countryCode: CountryCallingCode,
                                    formattedPhone: String
    ): Any? {
        val request = PhoneChangeSetPhoneRequest(formattedPhone, countryCode.countryCode)
        // A local function, so each attempt sends the same request object for the same process.
        suspend fun makeRequest() = phoneChangeApi.setPhone(processId, request)

        // The counter starts at 1 for this first call. Each pass of the loop adds one call until
        // the counter reaches 5.
        var response: kotlin.Result<PhoneChangeSetPhoneResponse> = makeRequest()
        var counter = 1
        // Retries while the server is still processing the request, up to the fifth attempt
        while (response.getOrNull().takeIf {
                    it is PhoneChangeSetPhoneErrorResponse && it.error is ErrorProcessingRequest
                } != null && counter < 5) {
            val errorProcessingRequest = (response.getOrNull() as PhoneChangeSetPhoneErrorResponse).error
                    as ErrorProcessingRequest
            // retryAfter is passed to delay, so it is read as milliseconds; a null value means the
            // retry goes out at once.
            val retryAfter = errorProcessingRequest.retryAfter ?: 0

            delay(retryAfter.toLong())
            if (++counter >= 6) {
                return ShowFailureEvent(TechnicalFailure())
            }
            response = makeRequest()
        }
        // If the server is still processing after the last attempt, that error response is mapped
        // to ShowFailureEvent like any other error.
        return response.fold(
                onSuccess = {
                    when (it) {
                        is PhoneChangeSetPhoneSuccessResponse -> PhoneSetSuccessEvent(it.process)
                        is PhoneChangeSetPhoneErrorResponse -> ShowFailureEvent(it.error.toFailure())
                    }
                },
                onFailure = { throwable: Throwable ->
                    ShowFailureEvent(throwable as Failure)
                })
    }
}
