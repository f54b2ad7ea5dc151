/*
 * A NicknameState that carries a nickname and prints itself as Progress.
 */
package ru.evtatia.sdk.auth.nickname

internal data class NewNicknameProgress(val newNickname: String) : NicknameState() {
    override fun toString(): String = "Progress(newNickname=$newNickname)"
}
