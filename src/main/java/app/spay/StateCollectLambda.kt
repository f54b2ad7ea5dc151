/*
 * Passes the request to useCase, which runs it on the IO dispatcher.
 */
package app.spay

import kotlinx.coroutines.Dispatchers

internal suspend fun CallbackHolder.stateCollect(
	request: StateRequest
) {
	useCase.execute(request, Dispatchers.IO)
}
