/*
 * Reacts to nickname effects. A ShowError becomes an error notice sent into the notice channel. A
 * NicknameSuccess marks the account as updated in the shared ResultData, then passes the new
 * account and a success message to onSuccess. Failures naming the value parameter get a dedicated
 * illegal-nickname text, and every other failure goes through ErrorMapper.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import android.content.Context

import com.jalrorel.game.free.superfarmers.R

import extensions.sendErrorNotice

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.nickname.NicknameEffect
import ru.evtatia.sdk.auth.nickname.NicknameSuccess
import ru.evtatia.sdk.auth.nickname.ShowError
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

class NicknameEffectHandler(
    private val stateChannel: Channel<NoticeMessage>,
    private val resultData: ResultData,
    private val onSuccess: (UserAccount, String) -> Unit,
    private val errorMapper: ErrorMapper,
    private val context: Context,
    private val route: AuthRoute.Nickname
) : suspend (NicknameEffect) -> Unit {

    override suspend fun invoke(effect: NicknameEffect) {
        when (effect) {
            is ShowError -> {
                val resultMessage = if (effect.failure is IllegalParametersFailure) {
                    // parameterNames may be null, and the comparison with true sends a null list
                    // to the mapper. For example, the list ["value"] selects the illegal-nickname
                    // text, and ["email"] falls through to the mapper.
                    if ((effect.failure).parameterNames?.any { it == "value" } == true) {
                        context.getString(R.string.auth_nickname_illegal_nickname_error)
                    } else errorMapper.map(effect.failure)
                } else errorMapper.map(effect.failure)
                stateChannel.sendErrorNotice(resultMessage)
            }
            is NicknameSuccess -> {
                // The flag is set before onSuccess is called.
                resultData.userAccountWasUpdated = true
                onSuccess(
                    effect.userAccount,
                    if (route.nickname == null) {
                        context.getString(R.string.auth_nickname_create_name_success_message)
                    } else {
                        context.getString(R.string.auth_nickname_new_name_success_message)
                    }
                )
            }
        }
    }
}
