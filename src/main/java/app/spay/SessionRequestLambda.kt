/*
 * Passes CheckBindingParams built from the screen's session id to the result handler, along with
 * Dispatchers.IO.
 */
package app.spay

import kotlinx.coroutines.Dispatchers

class SessionRequestLambda (private val sdkInstance: BnplViewModel2) {
    suspend operator fun invoke() {
      sdkInstance.resultHandler.handleResult(CheckBindingParams(sdkInstance.paymentScreen.sessionId), Dispatchers.IO)
    }
}
