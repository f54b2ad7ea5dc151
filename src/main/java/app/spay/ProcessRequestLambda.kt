package app.spay

import kotlinx.coroutines.w_2

/**
 * Runs the repository's request with the given parameters.
 */
class ProcessRequestLambda(private val repository: BaseCollector, private val request: RequestParams, val response: w_2) { suspend operator fun invoke() { repository.process(request, response) } }
