/*
 * Coroutine body that asks the OTP view model's repository to create an OTP for the action's
 * request on Dispatchers.IO. It runs in two steps: the first call starts the request, and a
 * resumption after a suspension finishes it. Each invoke builds a fresh instance that carries the
 * same view model and action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package npi.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import fingerprint.collect.PipelineFunctions

class ExecuteRequestLambda(
    val viewModel: OtpViewModel,
    val action: PerformCreateOtpAction,
    p: Continuation<Any?>?
) : SuspendLambda(2, p), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // label is set to 1 before createOtp is called, so a later resume goes to branch 1 and not
        // back into the request; without that, resuming would send the request again.
        when (label) {
            0 -> {
                result.getOrThrow()
                val repository = viewModel.otpRepository
                val request = action.request
                label = 1
                if (repository.createOtp(request, Dispatchers.IO, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // On resume, a failure raised by createOtp is rethrown here; a success falls
                // through and completes with Unit.
                result.getOrThrow()
            }
            else -> {
                PipelineFunctions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored; only the view model and action are copied into the new
        // instance.
        return ExecuteRequestLambda(viewModel, action, completion as Continuation<Any?>)
    }

    override fun invoke(first: Any?, p: Any?): Any? {
        return (create(first, p as Continuation<*>) as ExecuteRequestLambda).invokeSuspend(Result.success(Unit))
    }
}
