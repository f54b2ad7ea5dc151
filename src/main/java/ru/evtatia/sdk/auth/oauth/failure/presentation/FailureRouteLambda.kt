/*
 * Sends a FailureState result to the auth router's failure handling and returns Unit. A null
 * result returns null instead.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import com.mbridge.msdk.thrid.okhttp.e0_2
import ru.evtatia.sdk.auth.oauth.failure.FailureState
import ru.evtatia.sdk.auth.router.auth.AuthRouter2

class FailureRouteLambda (
    private val router: AuthRouter2
        ) {

        suspend fun invokeSuspend(result: Any?): Any? {
            // The result must be null or a FailureState, because a value of any other type makes
            // this cast throw ClassCastException.
            if ((result as FailureState?) != null) {
                router.handleFailure()
                return Unit
            }
            e0_2.p()
            return null
        }

}
