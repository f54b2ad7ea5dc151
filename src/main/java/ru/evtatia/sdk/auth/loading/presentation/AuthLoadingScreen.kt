package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.UUID
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.LocationProvider
import ru.evtatia.sdk.auth.loading.CancelledEffect
import ru.evtatia.sdk.auth.loading.CloseEffect
import ru.evtatia.sdk.auth.loading.Load
import ru.evtatia.sdk.auth.loading.LoginStepEffect
import ru.evtatia.sdk.auth.loading.OauthLoginEffect
import ru.evtatia.sdk.auth.loading.ShowLogin
import ru.evtatia.sdk.auth.loading.ShowRegistration
import ru.evtatia.sdk.auth.loading.impl.LoadingBusinessLogic
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/**
 * The loading screen that opens the sign-in: a progress while the server is asked how to go on,
 * then the step it answers; a failure shows the error with a retry.
 */
@Composable
fun AuthLoadingScreen(loading: AuthRoute.AuthLoading, config: Config, resultData: ResultData, router: AuthRouter) {
    val store = viewModel {
        val registration = RegistrationRepository(RegistrationApi(config.apiHost), UUID.randomUUID().toString(), LocationProvider.provideLocationHeaderManager())
        LoadingBusinessLogic.store(config.clientId, LoginApi(config.apiHost), registration)
    }
    val redirectInProgress = remember { mutableStateOf(false) }
    LaunchedEffect(store) { ForcedRegistrationCheck(store, loading, redirectInProgress).check() }
    LaunchedEffect(store) {
        for (effect in store.effects) when (effect) {
            is ShowRegistration -> router.showRegistration(effect.process, loading)
            is ShowLogin -> {
                val process = effect.process
                if (process is LoginProcessConfirmPhone) resultData.phone = process.phone
                if (process is LoginProcessEnterPassword) resultData.forceLogin = effect.isForceLogin
                router.showLoginProcess(process, loading)
            }
            is LoginStepEffect -> router.showLoginProcess(effect.process, loading)
            is CloseEffect -> router.close()
            is CancelledEffect -> router.close(Activity.RESULT_CANCELED)
            // The outside sign-in activities (Sber ID, VK ID, ESIA) that LoadingEffectHandler starts are not in yet.
            is OauthLoginEffect -> Unit
        }
    }
    val state by store.states.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (state) {
            is LoadingState.Error -> {
                Text(stringResource(R.string.auth_default_error))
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
