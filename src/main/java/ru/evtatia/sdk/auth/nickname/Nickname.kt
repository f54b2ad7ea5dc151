package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.account.model.UserAccount

/** The nickname being entered, and whether it is being sent. */
internal abstract class NicknameState

/** What the nickname screen and the server's answers send to its feature. */
internal abstract class NicknameAction

/** What the nickname feature asks its screen to do. */
abstract class NicknameEffect

/** The server took the nickname: [userAccount] is the account with it. */
data class NicknameSuccess(val userAccount: UserAccount) : NicknameEffect()
