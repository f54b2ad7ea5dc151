package ru.evtatia.sdk.auth.api.passwordRecovery.method

/** The account (its uid) whose password the user recovers. */
data class PasswordRecoveryChooseAccountRequest(val selectedAccount: String)
