/*
 * Pairs an authorization string with a session id request body.
 */
package app.spay

import spay.sdk.domain.model.request.SessionIdRequestBody

internal data class GetSessionIdUseCaseRequestParams(val authorization: String, val sessionIdRequestBody: SessionIdRequestBody)
