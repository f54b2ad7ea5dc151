/*
 * Shows the nickname field for the store built by NicknameLogic.store. Each edit dispatches
 * NicknameChanged, and the button dispatches Submit with the config's token. One coroutine drains
 * the store's effects into NicknameEffectHandler, while a child coroutine copies notices from an
 * unlimited channel into the message line. The handler gets a lambda that opens the profile with
 * the new account.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.nickname.NewNicknameContent
import ru.evtatia.sdk.auth.nickname.NewNicknameProgress
import ru.evtatia.sdk.auth.nickname.NicknameChanged
import ru.evtatia.sdk.auth.nickname.Submit
import ru.evtatia.sdk.auth.nickname.impl.NicknameLogic
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

/**
 * The nickname step of the profile: the new nickname is sent with the caller's token; with the
 * server's account the profile opens again with the success message, a refusal shows its text.
 */
@Composable
internal fun NicknameStep(route: AuthRoute.Nickname, config: Config, resultData: ResultData, router: AuthRouter) {
    val context = LocalContext.current
    val store = viewModel { NicknameLogic.store(AccountApi(config.apiHost), route.nickname) }
    // Unlimited capacity, so sending a notice never suspends the sender.
    val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
    val message = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(store) {
        // Runs beside the effects loop in the same effect scope, so notices are shown while
        // effects keep arriving. Both stop when the store changes or the screen leaves.
        launch { for (notice in notices) message.value = notice.message }
        // The profile opens with the account and the success text and is not added to the back
        // stack.
        val handler = NicknameEffectHandler(notices, resultData, { account, text ->
            router.navigate(AuthRoute.PassportProfile(account, successMessage = text, isAddedToBackStack = false))
        }, ErrorMapper(context), context, route)
        for (effect in store.effects) handler(effect)
    }
    val state by store.states.collectAsState()
    // Both states carry the nickname; any other state shows an empty field.
    val nickname = (state as? NewNicknameContent)?.newNickname ?: (state as? NewNicknameProgress)?.newNickname.orEmpty()
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        // Each edit first hides the last notice, then sends the change to the store.
        OutlinedTextField(
            nickname,
            { message.value = null; store.actions.dispatch(NicknameChanged(it)) },
            Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.auth_nickname_hint)) },
            singleLine = true
        )
        message.value?.let { Text(it, Modifier.padding(top = 8.dp), MaterialTheme.colorScheme.error) }
        // A missing access token is sent as an empty string. The button is disabled during
        // progress, so a second Submit cannot start while a send runs; it is also disabled for
        // blank text.
        Button(
            { store.actions.dispatch(Submit(config.accessToken.orEmpty())) },
            Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = state is NewNicknameContent && nickname.isNotBlank()
        ) { Text(stringResource(R.string.auth_continue)) }
        // Cancel only steps back in the router; nothing is sent.
        OutlinedButton({ router.back() }, Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(stringResource(R.string.auth_nickname_menu_cancel)) }
    }
}
