/*
 * Turns an IssueAuxToken event into the server call, and the call's outcome into an
 * AuxTokenResult.
 */
package ru.evtatia.sdk.auth.api.auxAuthorization

import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueFailed
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssued
import ru.evtatia.sdk.auth.auxToken.AuxTokenResult
import ru.evtatia.sdk.auth.auxToken.IssueAuxToken
import ru.evtatia.sdk.auth.api.model.Failure

/** Issues aux tokens over [api]; a refusal or an unreadable answer gives [AuxTokenIssueFailed]. */
class AuxAuthorizationRepository(private val api: AuxAuthorizationApi) {

    /**
     * toResult makes both a refusal and an unreadable answer a Failure, the second a
     * TechnicalFailure carrying the cause, so the cast holds in both cases.
     */
    suspend fun issueAuxToken(event: IssueAuxToken): AuxTokenResult =
        api.issueAuxToken(AuxAuthorizationApi.IssueRequest(event.token, event.scopes, event.authCenterClientId))
            .toResult()
            .fold({ AuxTokenIssued(it.auxToken) }, { AuxTokenIssueFailed(it as Failure) })
}
