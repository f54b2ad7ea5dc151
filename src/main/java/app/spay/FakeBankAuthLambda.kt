/*
 * Sets the model's bank auth state to data that asks for a bank auth check. The state and nonce
 * come from the stored session id response, and the auth code is fixed.
 */
package app.spay

import spay.sdk.domain.model.FakeBankAuthData
import spay.sdk.domain.model.response.SessionIdResponseBody

class FakeBankAuthLambda(
    private val model: CountdownState,
) {
    suspend fun run() {
        // This is null when no session id response is stored, and then state and nonce stay null.
        val responseBody =
            (model.sessionRepository.sessionStore as SdkSessionStore).sessionIdResponse?.data as SessionIdResponseBody?

        model.bankAuthState.value =
            FakeBankAuthData(
                needCheckBankAuth = true,
                state = responseBody?.state,
                nonce = responseBody?.nonce,
                authCode = "E9604229-C3CC-D584-070A-DE59D36A78C3",
            )
    }
}
