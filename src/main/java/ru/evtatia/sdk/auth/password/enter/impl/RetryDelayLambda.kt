package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.CheckExpiration
import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.PasswordEnterIdle
import ru.evtatia.sdk.auth.password.enter.Submit

class RetryDelayLambda(
    val reducer: PasswordEnterReducer,
    val command: Command,
) : suspend () -> Command {
    override suspend fun invoke(): Command {
        // The command must be a CheckExpiration, since the cast throws otherwise.
        val check = command as CheckExpiration
        // The process may still be submitted while its expiration lies after the current server time
        return if (check.expireAt.isAfter(reducer.interactor.serverTimeApi.currentTime())) {
            // Resubmits with the same password, process id and type. An expiration equal to the
            // current time counts as expired and gives idle.
            Submit(check.password, check.processType, check.processId)
        } else {
            PasswordEnterIdle
        }
    }
}
