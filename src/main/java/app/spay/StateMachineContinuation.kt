package app.spay

/** Continuation that resumes [SdkAuthUseCase.authenticate]. */
internal class StateMachineContinuation(private val owner: SdkAuthUseCase) {
    /**
     * Calls authenticate with null and returns whatever it returns.
     */
    suspend operator fun invoke() = owner.authenticate(null)
}
