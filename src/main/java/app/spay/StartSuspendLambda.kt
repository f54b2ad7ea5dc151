package app.spay

/**
 * Suspend wrapper whose only action is calling source.start().
 */
class StartSuspendLambda(
    val source: OtpReviewViewModel
) {
    suspend operator fun invoke() {
        source.start()
    }
}
