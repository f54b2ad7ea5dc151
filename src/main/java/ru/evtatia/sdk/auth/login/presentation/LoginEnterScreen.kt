/*
 * Renders the login field in Compose and sends the trimmed login, with the route's processId,
 * straight to LoginApi from the screen's coroutine scope, without a store. A success hands the
 * answered process to the router. A failure is sorted in a fixed order: auto-enrollment first,
 * then the router's failure screen, then the inline error flag. The content holder's isProgress
 * keeps the button disabled for the whole request.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/**
 * The login screen: the user enters a phone or e-mail, the server answers the next step of the
 * login process, which the router opens; a process error that the server answers ends at the
 * finishing-failure screen, any other failure shows the error and the login stays to edit.
 */
@Composable
internal fun LoginEnterScreen(route: AuthRoute.LoginEnter, config: Config, router: AuthRouter) {
    var content by remember { mutableStateOf(Content(isProgress = false, login = "")) }
    // Set by a failed request and cleared on any edit, so the error line disappears as soon as the
    // user types.
    var failed by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // One LoginApi per config; a new config builds a new client.
    val api = remember(config) { LoginApi(config.apiHost) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text(stringResource(R.string.auth_login_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            content.login,
            { content = content.copy(login = it); failed = false },
            Modifier.fillMaxWidth().padding(top = 16.dp),
            label = { Text(stringResource(R.string.auth_login_hint)) },
            singleLine = true
        )
        if (failed) Text(stringResource(R.string.auth_default_error), Modifier.padding(top = 8.dp), MaterialTheme.colorScheme.error)
        Button(
            {
                content = content.copy(isProgress = true)
                // The coroutine belongs to the composition, so leaving the screen cancels the
                // request and the progress reset below never runs. Main.immediate keeps the state
                // writes on the main thread.
                scope.launch(Dispatchers.Main.immediate) {
                    api.enterLogin(route.processId, content.login.trim())
                        .onSuccess { router.openProcess(it.process, route) }
                        .onFailure {
                            // The auto-enrollment branch is checked first. With auto-enrollment
                            // enabled, an ErrorAccountNotFound feature failure enrolls the same
                            // process, and an enrollment failure only sets the error flag.
                            when {
                                // With auto-enrollment an unknown login starts the user's enrollment instead.
                                config.enableAutoEnrollment && (it as? FeatureFailure)?.error is ErrorAccountNotFound ->
                                    AcceptTermsApi(config.apiHost).enroll(route.processId)
                                        .onSuccess { process -> router.showNextStep(process, route) }.onFailure { failed = true }
                                // Any other feature failure answered by the server leaves this
                                // screen for the failure step. Non-feature failures stay here as
                                // the inline error.
                                it is FeatureFailure -> router.showFailure(it.error)
                                else -> failed = true
                            }
                        }
                    // Runs after whichever branch ran and re-enables the button for another try.
                    content = content.copy(isProgress = false)
                }
            },
            Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = !content.isProgress && content.login.isNotBlank()
        ) { Text(stringResource(R.string.auth_continue)) }
    }
}
