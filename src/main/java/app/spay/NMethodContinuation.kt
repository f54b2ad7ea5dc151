package app.spay

/** Continuation that resumes [ApiService.fetchCards]. */
internal class NMethodContinuation(private val owner: ApiService) {
    /**
     * Calls fetchCards with null and returns its result unchanged.
     */
    suspend operator fun invoke() = owner.fetchCards(null)
}
