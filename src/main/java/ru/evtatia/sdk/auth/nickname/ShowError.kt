/*
 * A NicknameEffect carrying a Failure, which NicknameEffectHandler shows as an error notice.
 */
package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowError(val failure: Failure) : NicknameEffect()
