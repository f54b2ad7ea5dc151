/*
 * Shows a static title, the generic error text and one button wired to AuthRouter.close. It keeps
 * no state and sends no request.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/** The OAuth failure step: the outside sign-in failed; its button closes the sign-in. */
@Composable
internal fun OauthFailureStep(router: AuthRouter) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text(stringResource(R.string.auth_oauth_failure_title), style = MaterialTheme.typography.headlineSmall)
        // The text is the same default error for every failure, since the step takes only the
        // router.
        Text(stringResource(R.string.auth_default_error), Modifier.padding(top = 16.dp))
        Button({ router.close() }, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(R.string.auth_close)) }
    }
}
