/*
 * A NicknameState that carries a nickname and prints itself as Content.
 */
package ru.evtatia.sdk.auth.nickname

internal data class NewNicknameContent(val newNickname: String) : NicknameState() {
    override fun toString(): String = "Content(newNickname=$newNickname)"
}
