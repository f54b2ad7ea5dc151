/*
 * Suspending wrapper that re-enters collectToolsFlow with both arguments passed as null.
 */
package app.spay

/** Continuation that resumes [OrderScreenPresenter.collectToolsFlow]. */
internal class ThreeArgContinuation(private val owner: OrderScreenPresenter) {
    suspend operator fun invoke() = owner.collectToolsFlow(null, null)
}
