package app.spay

import kotlinx.coroutines.w_2

/**
 * Runs the repository's request with the pay-online parameters.
 */
class ProcessPaymentLambda(private val repository: RetrySession, private val params: PayOnlineRequestParams, private val scope: w_2) { suspend operator fun invoke() { repository.process(params, scope) } }
