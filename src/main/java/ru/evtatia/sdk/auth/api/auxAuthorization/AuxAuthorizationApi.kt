package ru.evtatia.sdk.auth.api.auxAuthorization

import ru.evtatia.sdk.auth.api.ApiClient

/** The server's aux token call: the signed-in user's token grants [authCenterClientId] the given scopes. */
class AuxAuthorizationApi(host: String) : ApiClient(host) {

    class IssueRequest(val token: String, val scopes: List<String>, val authCenterClientId: String?)

    class IssueResponse(val auxToken: String = "")

    suspend fun issueAuxToken(request: IssueRequest): ApiResponse<IssueResponse> =
        call("auxToken/issue", request, null, IssueResponse::class.java)
}
