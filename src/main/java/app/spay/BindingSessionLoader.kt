/*
 * Loads a binding session and reports each outcome as events on the view model's event stream. It
 * first dispatches a loading event, then checks the pay-binding feature, loads the IP for the
 * current stand and requests a session id for the order and merchant login. When the feature is
 * off it dispatches access denied and returns before any network call. Every request outcome ends
 * in exactly one further event.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SessionIdResponseBody

class BindingSessionLoader(
    private val label: BindingSessionViewModel,
    private val holder: BindingData,
    private val request: kotlinx.coroutines.w_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        label.events.dispatch(LoadingEvent(LoadingState()))
        if (!SdkUtils.isFeatureEnabled(label.features, Feature.PAY_BINDING, null)) {
            label.events.dispatch(ErrorEvent(ErrorEntity.AccessDenied, false))
            return
        }

        val ipRepository = label.ipRepository
        // A missing config throws instead of dispatching an event, so the caller must handle it.
        val config = label.configStore.config ?: throw SdkErrors.missingConfig
        // IP lookup URL of the schema that belongs to the current stand
        val createFileRaw =
            config.schemas.firstOrNull { it?.stand?.let { s -> SdkUtils.resolve(s) } == SdkEnvironment.currentStand() }
                ?.getIpUrl
                ?.let { SdkUtils.resolve(it) }
        // When no schema matches the current stand, the URL is null and is passed to loadIp as
        // null.
        ipRepository.loadIp(createFileRaw)

        val sessionId =
            when (
                val bindingSessionId =
                    label.api.getBindingSessionId(
                        BindingSessionIdRequestBody(
                            holder.orderId,
                            holder.merchantLogin,
                        )
                    )
            ) {
                is ContentResponse.Failure -> {
                    when (bindingSessionId.error) {
                        is ErrorEntity.NoInternet -> {
                            // No internet is the only failure that can be retried: the retry wraps
                            // the same view model, data and request.
                            NoInternetEvent(
                                NoInternetState(
                                    RetryBindingSession(
                                        label,
                                        holder,
                                        request,
                                    )
                                )
                            )
                        }

                        else -> ErrorEvent(bindingSessionId.error, false)
                    }
                }

                is ContentResponse.Success -> {
                    // The cast throws ClassCastException if the success payload is not a
                    // SessionIdResponseBody.
                    SessionIdReceivedEvent(bindingSessionId.data as SessionIdResponseBody)
                }
            }

        label.events.dispatch(sessionId)
    }
}
