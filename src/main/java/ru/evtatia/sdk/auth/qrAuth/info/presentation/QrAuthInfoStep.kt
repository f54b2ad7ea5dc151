/*
 * Runs the QR sign-in's info screen on a QrAuthInfoLogic store held by a ViewModel. On first
 * composition it sends the load, then reads the store's effects for as long as it stays composed.
 * Each store state maps to one of the screen's InfoFeature forms. A server refusal, either
 * LoadFailureInfo or AcceptFailureInfo, navigates to the failure route in place of this entry. The
 * buttons feed the store through the two AuthInfoCallback values, and a SuccessEvent moves on
 * through QrAuthNavigationAction.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.app.Activity
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.qrAuth.info.AcceptErrorInfo
import ru.evtatia.sdk.auth.qrAuth.info.AcceptFailureInfo
import ru.evtatia.sdk.auth.qrAuth.info.LoadErrorInfo
import ru.evtatia.sdk.auth.qrAuth.info.LoadFailureInfo
import ru.evtatia.sdk.auth.qrAuth.info.LoadSuccessInfo
import ru.evtatia.sdk.auth.qrAuth.info.SuccessEvent
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractorImpl
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoLogic
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthAction
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavigationAction
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.utils.ErrorMapper

/**
 * The QR sign-in's info step: loads what the sign-in asks for and shows it; "Allow" confirms it (the success screen
 * opens), "Deny" closes cancelled; a refusal of the server opens the failure screen in its place, no answer its text
 * with a retry.
 */
@Composable
internal fun QrAuthInfoStep(route: QrAuthRoute.AuthInfo, config: Config, navController: NavController, activity: Activity) {
    // A new ErrorMapper is built on each recomposition. It only turns a state's Failure into text.
    val mapper = ErrorMapper(LocalContext.current)
    // viewModel builds the store, with the config's host and token, once per ViewModel owner, and
    // keeps it across recompositions.
    val store = viewModel { QrAuthInfoLogic.store(QrAuthInfoInteractorImpl(config.apiHost, config.accessToken)) }
    // remember(store) keeps both callbacks the same object until the store changes. The names
    // accept and load are what the buttons below rely on.
    val accept = remember(store) { AuthInfoCallback(store, route, 0) }
    val load = remember(store) { AuthInfoCallback(store, route, 1) }
    // Keyed on store, so load runs once per store rather than on every recomposition. The for loop
    // then suspends reading store.effects for the rest of the effect's life.
    LaunchedEffect(store) {
        load()
        // Only SuccessEvent is acted on; any other effect is read and dropped.
        for (effect in store.effects) if (effect is SuccessEvent) QrAuthNavigationAction(navController, QrAuthAction.ShowAuthSuccessScreen)()
    }
    // Each new store state recomposes the screen.
    val state by store.states.collectAsState()
    // Every other state, including the initial null, the request states and both refusals, shows
    // ProgressState. The spinner therefore stays up while waiting and until the failure navigation
    // below has run.
    val screen: InfoFeature = when (val s = state) {
        is LoadSuccessInfo -> ContentState(s.info)
        is LoadErrorInfo -> ErrorInfoState(mapper.map(s.failure))
        is AcceptErrorInfo -> ErrorAcceptState(mapper.map(s.failure))
        else -> ProgressState
    }
    ((state as? LoadFailureInfo)?.failure ?: (state as? AcceptFailureInfo)?.failure)?.let { failure ->
        LaunchedEffect(failure) {
            // The LaunchedEffect keyed on the failure navigates once per distinct failure. The
            // inclusive popUpTo removes the info entry from the back stack, so back from the
            // failure screen does not return here.
            navController.navigate(QrAuthRoute.AuthFailure(failure)) { popUpTo<QrAuthRoute.AuthInfo> { inclusive = true } }
        }
    }
    val qrAuthConfig = config.qrAuthConfig
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        // The image is drawn only when the config's image id is not 0.
        if (qrAuthConfig.image != 0) Image(painterResource(qrAuthConfig.image), null)
        when (screen) {
            is ContentState -> {
                // The config's title replaces the default title whenever it is not null.
                Text(qrAuthConfig.title ?: stringResource(R.string.auth_qr_info_title), style = MaterialTheme.typography.headlineSmall)
                Text(screen.info, Modifier.padding(top = 16.dp))
                // Allow goes through the store's accept callback. Deny below bypasses the store
                // and finishes the activity with RESULT_CANCELED itself.
                Button(accept, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(R.string.auth_qr_allow)) }
                OutlinedButton({ activity.setResult(Activity.RESULT_CANCELED); activity.finish() }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.auth_qr_deny))
                }
            }
            is ErrorInfoState, is ErrorAcceptState -> {
                // Both error states hold already-mapped text; this picks the text of whichever one
                // is current.
                Text(if (screen is ErrorInfoState) screen.failure else (screen as ErrorAcceptState).failure)
                // Retry repeats the request that failed: load for the info, accept for the
                // confirmation.
                Button(if (screen is ErrorInfoState) load else accept, Modifier.fillMaxWidth().padding(top = 24.dp)) {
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
