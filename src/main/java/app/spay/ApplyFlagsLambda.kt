package app.spay

/**
 * Calls resetSdk with both flags set.
 */
class ApplyFlagsLambda(private val controller: ResetSdkUseCase) { suspend operator fun invoke() { controller.resetSdk(true, true) } }
