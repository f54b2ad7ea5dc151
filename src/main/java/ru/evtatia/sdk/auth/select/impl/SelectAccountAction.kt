/*
 * Continues the process chosen by a SelectAccount event and returns whatever the select interactor
 * call gives back. Enrollment and registration share the enrollLogin call, login and password
 * recovery each have their own call, and any other process type throws.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.select.Load
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.select.SelectEvent

internal class SelectAccountAction(private val interactor: SelectReducer, private val action: SelectEvent) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = (action as SelectAccount).run {
        // An expired process is loaded again instead of being continued
        if (expireAt != null && expireAt.isBefore(interactor.selectInteractor.serverTimeApi.now())) {
            // A null expiry never counts as expired, and the comparison uses the time from
            // serverTimeApi.now(), not the device clock.
            Load
        } else {
            when (processType) {
                ProcessType.ENROLLMENT, ProcessType.REGISTRATION -> interactor.selectInteractor.enrollLogin(processId, uid)
                ProcessType.LOGIN -> interactor.selectInteractor.loginChooseAccount(processId, uid)
                ProcessType.PASSWORD_RECOVERY -> interactor.selectInteractor.passwordRecoveryChooseAccount(processId, uid)
                else -> error("no command for process ${interactor.selectInteractor}")
            }
        }
    }
}
