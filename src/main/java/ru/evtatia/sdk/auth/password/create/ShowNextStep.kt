/*
 * Password-creation effect carrying the AuthProcess to continue with, plus the offers checkbox
 * flag.
 */
package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ShowNextStep(
    val process: AuthProcess,
    val isOffersChecked: Boolean
) : PasswordCreateEffect()
