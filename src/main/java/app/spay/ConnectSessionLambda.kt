package app.spay

import kotlinx.coroutines.w_2

/**
 * Runs the repository's request with the given parameters and scope.
 */
class ConnectSessionLambda(private val session: PaymentRepository2, private val config: PaymentTokenParams, private val scope: w_2) { suspend operator fun invoke() { session.process(config, scope) } }
