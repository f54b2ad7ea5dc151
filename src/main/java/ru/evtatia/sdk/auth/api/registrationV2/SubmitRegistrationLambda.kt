/*
 * Suspendable call that submits the phone value with the repository's process id and its current
 * location header, then folds the result.
 */
package ru.evtatia.sdk.auth.api.registrationV2

class SubmitRegistrationLambda(
    private val repository: RegistrationRepository,
    private val value: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The location header is read when invoke runs, not when the object is built.
        val response = repository.api.submitPhone(value, repository.processId, repository.locationHeaderManager.locationHeader)

        return response.fold(
            { it.toDomain() },
            ::throwable,
            ::processError
        )
    }
}
