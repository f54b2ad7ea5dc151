/*
 * Select event wrapping a login process; SelectAccountSuccessAction forwards it as an effect.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

internal data class SelectAccountSuccess(val loginProcess: LoginProcess) : SelectEvent()
