package app.spay

/**
 * Finishes the provider's activity, if there is one.
 */
class FinishActivityLambda(private val activityProvider: ActivityProvider) { operator fun invoke() { activityProvider.getActivity()?.finish() } }
