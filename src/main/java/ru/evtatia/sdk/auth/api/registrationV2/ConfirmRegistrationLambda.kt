/*
 * Suspendable call that confirms registration with the given value and the repository's process
 * id, then folds the result into a domain value or error.
 */
package ru.evtatia.sdk.auth.api.registrationV2

class ConfirmRegistrationLambda(
    private val repository: RegistrationRepository,
    private val value: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val response = repository.api.confirmRegistration(value, repository.processId)

        return response.fold(
            { it.toDomain() },
            ::throwable,
            ::processError
        )
    }
}
