package app.spay

/** Continuation that resumes [ErrorStateMapper.emit]. */
internal class EmitContinuation5(private val owner: ErrorStateMapper) {
    /**
     * Calls emit with null and returns its result unchanged.
     */
    suspend operator fun invoke() = owner.emit(null)
}
