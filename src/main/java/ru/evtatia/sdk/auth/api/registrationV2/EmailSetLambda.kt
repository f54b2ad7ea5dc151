/*
 * Suspendable call that sends the email in a request body and folds the API result. It passes both
 * its own processId and the repository's processId.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest

class EmailSetLambda(
    private val repository: RegistrationRepository,
    private val email: String,
    private val processId: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val requestObject = RegistrationEmailSetRequest(email)
        // The constructor's processId comes first and the repository's second, which is a
        // different order from PasswordSetLambda.
        val response = repository.api.setEmail(processId, repository.processId, requestObject)

        return response.fold(
            { it.toDomain() },
            ::throwable,
            ::processError
        )
    }
}
