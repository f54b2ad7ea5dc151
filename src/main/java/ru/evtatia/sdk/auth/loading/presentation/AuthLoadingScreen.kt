/*
 * Hosts the loading step in Compose. A store held by a ViewModel runs LoadingBusinessLogic, and a
 * LaunchedEffect feeds every effect from the store to LoadingEffectHandler. Three activity-result
 * launchers receive the outside sign-ins' answers. The pendingOauthProcess and redirectInProgress
 * holders are passed to the effect handler, to ForcedRegistrationCheck and to the launchers'
 * callbacks. The ESIA callback reads the pending OAuth process and clears it once used. What is
 * drawn depends only on whether the store's state is Error.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.UUID
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.loading.HandleSberIdResponse
import ru.evtatia.sdk.auth.loading.Load
import ru.evtatia.sdk.auth.loading.impl.LoadingBusinessLogic
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/**
 * The loading screen that opens the sign-in: a progress while the server is asked how to go on,
 * then the step it answers (an outside sign-in, Sber ID, VK ID or ESIA, opens its activity, whose
 * answer goes to the login's OAuth step); a failure shows the error with a retry.
 */
@Composable
fun AuthLoadingScreen(loading: AuthRoute.AuthLoading, config: Config, resultData: ResultData, router: AuthRouter) {
    // viewModel runs this block only when the owner has no store yet. So the store, and its
    // repository with its random UUID, outlive recomposition and configuration changes.
    val store = viewModel {
        val registration = RegistrationRepository(RegistrationApi(config.apiHost), UUID.randomUUID().toString(), LocationProvider.provideLocationHeaderManager())
        LoadingBusinessLogic.store(config.clientId, LoginApi(config.apiHost), registration)
    }
    val redirectInProgress = remember { mutableStateOf(false) }
    val pendingOauthProcess = remember { mutableStateOf<LoginProcess?>(null) }
    val context = LocalContext.current
    // Null when the context is not an Activity; finishing is then skipped.
    val activity = context as? Activity
    // The outside sign-in activities' results: Sber ID's and VK ID's through LoadingOauthResultHandler.
    val sberLauncher = rememberLauncherForActivityResult(StartActivityForResult()) {
        LoadingOauthResultHandler(activity, pendingOauthProcess, store, context).invoke(it)
    }
    val vkLauncher = rememberLauncherForActivityResult(StartActivityForResult()) {
        LoadingOauthResultHandler(context, activity, pendingOauthProcess, store).invoke(it)
    }
    // ESIA's deep link carries its code like Sber ID's; it goes to the OAuth step with ESIA's own return address.
    val esiaLauncher = rememberLauncherForActivityResult(StartActivityForResult()) { result ->
        val process = pendingOauthProcess.value as? LoginProcessEnterOauthCode
        val uri = result.data?.data
        // A cancelled or empty result ends the host activity. An OK result with a URI but no
        // pending OAuth-code process dispatches nothing.
        if (result.resultCode != Activity.RESULT_OK || uri == null) activity?.finish()
        else if (process != null) {
            // The redirectUri passed on may be null when the process has no oauthCodeParameters.
            store.actions.dispatch(HandleSberIdResponse(process, uri, process.oauthCodeParameters?.redirectUri))
            // Cleared after dispatching, so a later result cannot be sent again for the same
            // process.
            pendingOauthProcess.value = null
        }
    }
    // Both effects are keyed on the store. Each starts once per store and is cancelled and
    // restarted only when the store instance changes.
    LaunchedEffect(store) { ForcedRegistrationCheck(store, loading, redirectInProgress).check() }
    LaunchedEffect(store) {
        val handler = LoadingEffectHandler(router, loading, activity, resultData, context, config, sberLauncher,
            redirectInProgress, pendingOauthProcess, vkLauncher, esiaLauncher)
        // Effects are handled one at a time, in arrival order. The loop suspends until the next
        // one arrives and is cancelled when this composition leaves.
        for (effect in store.effects) handler.handle(effect)
    }
    val state by store.states.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Progress, and any other state that is not Error, shows the spinner.
        when (state) {
            is LoadingState.Error -> {
                Text(stringResource(R.string.auth_default_error))
                // Retry repeats the same start with the route's flag. The reducer moves back to
                // Progress, which replaces this error view with the spinner.
                Button({ store.actions.dispatch(Load(loading.isForcedRegistration)) }, Modifier.padding(top = 16.dp)) {
                    Text(stringResource(R.string.auth_retry))
                }
            }
            else -> {
                CircularProgressIndicator()
                Text(stringResource(R.string.auth_loading), Modifier.padding(top = 16.dp))
            }
        }
    }
}
