package ru.evtatia.sdk.auth.api.registrationV2.domain

/** A registration that the select-account screen starts for a new account, before the server has a step for it. */
data class RegistrationProcess(
    val processId: String,
    val addToBackStack: Boolean,
    val prefilledEmail: String?,
    val process: RegistrationProcess2?
)
