@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.evtatia.sdk.auth.email.confirm.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of EmailConfirmProcessor.resendPasswordChange between suspensions.
internal class ThirdStepContinuation(
    val service: EmailConfirmProcessor,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var owner: EmailConfirmProcessor? = null
    var email: String? = null
    /**
     * Suspension point to resume at; zero means the call has not suspended yet.
     */
    var label: Int = 0
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the call is being resumed.
        resultFlags = resultFlags or Int.MIN_VALUE
        // The null email is passed because this object carries the saved email into the resumed
        // call.
        return service.resendPasswordChange(email = null, continuation = this)
    }
}
