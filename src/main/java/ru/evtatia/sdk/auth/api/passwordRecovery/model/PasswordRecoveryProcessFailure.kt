package ru.evtatia.sdk.auth.api.passwordRecovery.model

import ru.evtatia.sdk.auth.api.model.ProcessError

/** A password recovery that the server refused, with its reason. */
class PasswordRecoveryProcessFailure(id: String, val error: ProcessError) : PasswordRecoveryProcess(id, "Failure")
