/*
 * Calls PaymentApi2.authSdk and turns its ContentResponse into an Event. Success becomes
 * SdkAuthResult, API errors become ApiErrorEvent and timeouts become TimeOutHandler. An unknown
 * error or unmatched failure becomes ExceptionEvent with a fixed Russian message.
 */
package app.spay

import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SdkAuthResponseBody

/** Use case авторизации SPay SDK. */
internal class SdkAuthUseCase(
    val api: PaymentApi2
) {

    /**
     * Попытаться авторизоваться с переданными данными.
     *
     * @param body тело запроса.
     */
    suspend operator fun invoke(
        body: SdkAuthRequestBody?
    ): Event {

        // A null body returns early with the invalid-format message, and no request is made.
        if (body == null) {
            return ExceptionEvent(
                errorText = "Некорректный формат запроса или ответа"
            )
        }

        return when (val response = api.authSdk(body = body)) {
            is ContentResponse.Success -> {
                // The cast throws ClassCastException if the success payload is not an
                // SdkAuthResponseBody.
                return SdkAuthResult(
                    response = response.data as SdkAuthResponseBody
                )
            }

            is ContentResponse.Failure -> {
                when (val error = response.error) {
                    is ErrorEntity.ApiError -> {
                        return ApiErrorEvent(
                            error = response.error
                        )
                    }

                    ErrorEntity.TimeOut -> {
                        return TimeOutHandler()
                    }

                    ErrorEntity.Unknown -> {
                        return ExceptionEvent(
                            errorText = "Системная или внутренняя ошибка"
                        )
                    }
                }
                // Reached only for an ErrorEntity subtype not matched above, since every earlier
                // branch returns.
                return ExceptionEvent(
                    errorText = "Некорректный формат запроса или ответа"
                )
            }
        }
    }
}
