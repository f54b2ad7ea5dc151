/*
 * Shows the signed-in user's profile, asking the server for the account only when the route did
 * not bring one. A remembered state holds LoadingState, ContentState or ErrorState, and the column
 * switches on it. Entering LoadingState composes a request effect whose result replaces the state.
 * From the content the user opens the nickname route or closes the flow. An error offers a retry
 * that puts the state back to LoadingState, which composes the request again.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper

/** The state that the passport profile shows while the account loads. */
internal object LoadingState : PassportAction

/**
 * The signed-in user's profile (the caller's [Config.accessToken]): the account that the route
 * carries or that the server answers, the message of the step that led here, and the change of
 * the nickname; a failed load shows its text with a retry.
 */
@Composable
internal fun PassportStep(route: AuthRoute.PassportProfile, config: Config, router: AuthRouter) {
    val context = LocalContext.current
    // The route's account, when present, skips the request entirely; remember keeps the state
    // across recompositions.
    val state = remember { mutableStateOf<PassportAction>(route.account?.let { ContentState(it) } ?: LoadingState) }
    // The effect is composed only while the state is LoadingState. Leaving that state removes it,
    // so each return to loading (the retry) launches a fresh request. The identity check works
    // because LoadingState is an object.
    if (state.value === LoadingState) LaunchedEffect(Unit) {
        // A missing token is sent as an empty string. An error that is not a Failure is mapped as
        // a TechnicalFailure, so the error state always gets text from ErrorMapper.
        state.value = AccountApi(config.apiHost).getAccount(config.accessToken.orEmpty()).fold(
            { ContentState(it) },
            { ErrorState(ErrorMapper(context).map(it as? Failure ?: TechnicalFailure())) }
        )
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        when (val s = state.value) {
            is ContentState -> {
                // With no title, the no-nickname placeholder is shown instead.
                Text(s.account.title ?: stringResource(R.string.auth_passport_no_nickname), style = MaterialTheme.typography.headlineSmall)
                // Email and phone each get a line only when not null; with both null, neither line
                // appears.
                listOfNotNull(s.account.email, s.account.phone).forEach { Text(it, Modifier.padding(top = 8.dp)) }
                // Shown only when the route that led here carries a message.
                route.successMessage?.let { Text(it, Modifier.padding(top = 16.dp), MaterialTheme.colorScheme.primary) }
                // The current title, possibly null, goes to the nickname route as its starting
                // value.
                OutlinedButton({ router.navigate(AuthRoute.Nickname(s.account.title)) }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
                    Text(stringResource(R.string.auth_passport_change_nickname))
                }
                Button({ router.close() }, Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(stringResource(R.string.auth_close)) }
            }
            is ErrorState -> {
                Text(s.failure)
                // Setting LoadingState makes the composition above start the request again.
                Button({ state.value = LoadingState }, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.auth_retry)) }
            }
            else -> CircularProgressIndicator()
        }
    }
}
