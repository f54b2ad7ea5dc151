/*
 * Suspending call that resets the SDK with both flags set to false.
 */
package app.spay

internal class ResumeWithFlags(
    private val receiver: ResetSdkUseCase
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        receiver.resetSdk(false, false)
}
