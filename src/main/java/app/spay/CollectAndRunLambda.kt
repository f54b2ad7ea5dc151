/*
 * Suspending wrapper that forwards its stored config and scope to owner.collectAndRun.
 */
package app.spay

internal class CollectAndRunLambda(private val owner: NdState, private val config: ConfirmBindingOtpCodeUseCaseRequestParams, private val scope: kotlinx.coroutines.w_2) {
    suspend operator fun invoke() {
        owner.collectAndRun(config, scope)
    }
}
