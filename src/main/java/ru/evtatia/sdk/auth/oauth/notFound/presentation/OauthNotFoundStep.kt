/*
 * Builds the not-found screen around the store from OauthNotFoundLogic.store. Its two buttons
 * dispatch StartRegistration or StartLogin with the route's processId, and each clears the message
 * first. Effects go to NotFoundActionLambda, which gets the message channel, the mapper, the
 * router and the route. A child coroutine moves texts from the channel into the error line.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.oauth.notFound.StartLogin
import ru.evtatia.sdk.auth.oauth.notFound.StartRegistration
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundLogic
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper

/**
 * The OAuth not-found step: the outside account ([AuthRoute.OauthNotFound.processError]) is joined to
 * no account here; the user registers one from it or signs in another way. The host's texts come first.
 */
@Composable
internal fun OauthNotFoundStep(route: AuthRoute.OauthNotFound, config: Config, router: AuthRouter) {
    val context = LocalContext.current
    // Remembered once per composition and shared by the service-name lookup and the effect
    // handler.
    val mapper = remember { ErrorMapper(context) }
    val store = viewModel {
        // Each store gets its own random UUID for the repository, and viewModel keeps that store
        // across recompositions.
        val registration = RegistrationRepository(RegistrationApi(config.apiHost), UUID.randomUUID().toString(), LocationProvider.provideLocationHeaderManager())
        OauthNotFoundLogic.store(LoginApi(config.apiHost), registration)
    }
    // Unlimited capacity, so a text sent into it never suspends the sender.
    val messages = remember { Channel<String>(Channel.UNLIMITED) }
    val message = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(store) {
        launch { for (text in messages) message.value = text }
        val handler = NotFoundActionLambda(messages, mapper, router, route)
        for (action in store.effects) handler(action)
    }
    val state by store.states.collectAsState()
    // Any other error type gives null. The service name is then empty and no phone or e-mail line
    // is shown; otherwise the phone wins over the e-mail.
    val error = route.processError as? ErrorOauthAccountNotConnected
    val service = error?.let { mapper.getServiceName(it.service) }.orEmpty()
    val remote = config.remoteConfig
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // A null remote config or a null field falls back to the string resource, formatted with
        // the service name, which may be empty.
        Text(remote?.oauthNotFoundTitle ?: stringResource(R.string.auth_oauth_not_found_title, service), style = MaterialTheme.typography.headlineSmall)
        (error?.phone ?: error?.email)?.let { Text(it, Modifier.padding(top = 8.dp)) }
        // weight(1f) takes the free height and pushes the message and buttons to the bottom.
        Text(remote?.oauthNotFoundText ?: stringResource(R.string.auth_oauth_not_found_subtitle, service), Modifier.padding(top = 16.dp).weight(1f))
        message.value?.let { Text(it, Modifier.padding(bottom = 8.dp), MaterialTheme.colorScheme.error) }
        // Both buttons are disabled while either request runs, so only one start is in flight.
        Button(
            { message.value = null; store.actions.dispatch(StartRegistration(route.processId)) },
            Modifier.fillMaxWidth(),
            enabled = !state.isLoginProgress && !state.isRegistrationProgress
        ) { Text(remote?.oauthNotFoundEnrollmentTitle ?: stringResource(R.string.auth_oauth_not_found_action_text)) }
        OutlinedButton(
            { message.value = null; store.actions.dispatch(StartLogin(route.processId)) },
            Modifier.fillMaxWidth().padding(top = 8.dp),
            enabled = !state.isLoginProgress && !state.isRegistrationProgress
        ) { Text(remote?.oauthNotFoundLoginTitle ?: stringResource(R.string.auth_oauth_not_found_secondary_action_text)) }
    }
}
