package ru.evtatia.sdk.auth.api.registrationV2

/**
 * Suspendable call that fetches registration data for the given value and the repository's process
 * id, then folds the result into a domain value or error.
 */
class FetchRegistrationLambda(
    private val repository: RegistrationRepository,
    private val value: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val response = repository.api.fetchRegistration(value, repository.processId)

        return response.fold(
            { it.toDomain() },
            ::throwable,
            ::processError
        )
    }
}
