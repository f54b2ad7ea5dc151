package mappers

import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

/** The kind of process that a sign-in step belongs to. */
object ProcessTypeMapper {
    @JvmStatic
    fun processTypeOf(process: AuthProcess): ProcessType =
        if (process is PasswordRecoveryProcess) ProcessType.PASSWORD_RECOVERY else ProcessType.LOGIN
}
