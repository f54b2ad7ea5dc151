package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterResendAction

/** The e-mail entry's server calls: [F0] sends the address of a process, [E0] loads the process again. */
internal abstract class BaseEmailEnterHandler(val serverTime: ServerTimeApi) {

    abstract suspend fun F0(action: EmailEnterResendAction, email: String): EmailEnterAction

    abstract suspend fun E0(processId: String): EmailEnterAction
}
