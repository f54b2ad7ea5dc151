/*
 * Turns nickname-step actions into one of two states, NewNicknameContent and NewNicknameProgress,
 * both of which carry the nickname. Submit switches to progress and sends the nickname held in the
 * state. The send either emits NicknameSuccess itself or returns SetNicknameFail. SetNicknameFail
 * restores the content state and emits ShowError.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.nickname.NewNicknameContent
import ru.evtatia.sdk.auth.nickname.NewNicknameProgress
import ru.evtatia.sdk.auth.nickname.NicknameAction
import ru.evtatia.sdk.auth.nickname.NicknameChanged
import ru.evtatia.sdk.auth.nickname.NicknameEffect
import ru.evtatia.sdk.auth.nickname.NicknameState
import ru.evtatia.sdk.auth.nickname.NicknameSuccess
import ru.evtatia.sdk.auth.nickname.SetNicknameFail
import ru.evtatia.sdk.auth.nickname.ShowError
import ru.evtatia.sdk.auth.nickname.Submit
import ru.evtatia.sdk.march.Effect
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.Transition

/**
 * The nickname step: the entered nickname is kept; Submit sends it with the user's token and shows
 * progress; the account with the new nickname goes to the screen, a refusal shows its error.
 */
internal class NicknameLogic(
    private val accountApi: AccountApi,
    private val handler: Handler2<NicknameState, NicknameAction, NicknameEffect>
) : (NicknameState, NicknameAction) -> Transition<NicknameState, NicknameAction> {

    private val nextAction = Effect { handler.source() }

    override fun invoke(state: NicknameState, action: NicknameAction): Transition<NicknameState, NicknameAction> {
        // The cast holds because the initial state and every transition below produce only these
        // two types. The nickname comes from the state, not from the action.
        val nickname = (state as? NewNicknameContent)?.newNickname ?: (state as NewNicknameProgress).newNickname
        // A NicknameChanged during a send keeps the progress state, so the text shown and sent
        // stays the one submitted.
        return when (action) {
            is NicknameChanged -> Transition(if (state is NewNicknameProgress) state else NewNicknameContent(action.nickname), listOf(nextAction))
            is Submit -> Transition(NewNicknameProgress(nickname), listOf(Effect {
                // The token comes from the action and the nickname from the state. A success
                // returns null, so no further action follows. A non-Failure error is wrapped in
                // TechnicalFailure.
                accountApi.setNickname(action.accessToken, nickname).fold(
                    { handler.showEffect(NicknameSuccess(it)); null },
                    { SetNicknameFail(it as? Failure ?: TechnicalFailure().also { f -> f.initCause(it) }) }
                )
            }, nextAction))
            is SetNicknameFail -> Transition(NewNicknameContent(nickname), listOf(Effect { handler.showEffect(ShowError(action.failure)) }, nextAction))
            else -> Transition(state, listOf(nextAction))
        }
    }

    companion object {
        /**
         * A null starting nickname opens the step with an empty field.
         */
        fun store(accountApi: AccountApi, nickname: String?) = Store<NicknameState, NicknameAction, NicknameEffect>(
            "Nickname",
            { h: Handler2<NicknameState, NicknameAction, NicknameEffect> ->
                Transition<NicknameState, NicknameAction>(NewNicknameContent(nickname.orEmpty()), listOf(Effect { h.source() }))
            },
            { h: Handler2<NicknameState, NicknameAction, NicknameEffect> -> NicknameLogic(accountApi, h) }
        )
    }
}
