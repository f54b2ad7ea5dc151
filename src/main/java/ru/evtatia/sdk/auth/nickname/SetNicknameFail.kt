/*
 * A NicknameAction that carries the Failure from setting a nickname.
 */
package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.model.Failure

internal data class SetNicknameFail(val failure: Failure) : NicknameAction()
