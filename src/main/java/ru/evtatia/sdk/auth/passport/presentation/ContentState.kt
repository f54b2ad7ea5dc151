/*
 * Passport screen state that carries the loaded user account. Its toString prints it under the
 * shorter name Content.
 */
package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount

internal data class ContentState(
    val account: UserAccount
) : PassportAction {

    override fun toString(): String = "Content(account=$account)"
}
