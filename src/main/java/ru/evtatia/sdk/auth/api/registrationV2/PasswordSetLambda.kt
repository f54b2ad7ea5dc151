/*
 * Suspendable call that wraps the password in a request body and folds the API result. The
 * constructor's processId and the repository's processId both go along.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest

class PasswordSetLambda(
    private val repository: RegistrationRepository,
    private val processId: String,
    private val password: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val requestObject = RegistrationPasswordSetRequest(password)
        // Here the request body sits between the two ids, so keep the argument order in step with
        // the setPassword signature.
        val response = repository.api.setPassword(processId, requestObject, repository.processId)

        return response.fold(
            { it.toDomain() },
            ::throwable,
            ::processError
        )
    }
}
