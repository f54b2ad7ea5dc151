/*
 * A NicknameAction that carries a nickname string.
 */
package ru.evtatia.sdk.auth.nickname

internal data class NicknameChanged(val nickname: String) : NicknameAction()
