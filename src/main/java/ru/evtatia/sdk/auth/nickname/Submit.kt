/*
 * A NicknameAction that carries an access token string.
 */
package ru.evtatia.sdk.auth.nickname

internal data class Submit(val accessToken: String) : NicknameAction()
