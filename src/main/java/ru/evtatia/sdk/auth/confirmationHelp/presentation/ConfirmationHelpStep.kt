/*
 * Lays out one centered column: the route's title and description, an optional support-mail button
 * and a close button. Content is rebuilt from the route and config on each recomposition.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/**
 * The confirmation-help screen: the route's title and description; with the host's leave
 * ([Config.confirmationHelpActionVisible]) and a support address, a button writes to the support.
 */
@Composable
internal fun ConfirmationHelpStep(route: AuthRoute.ConfirmationHelp, config: Config, router: AuthRouter) {
    // Both conditions must hold. With the flag on but no supportEmail, isActionVisible is false
    // and the mail button is not drawn.
    val content = Content(route.title, route.description, config.confirmationHelpActionVisible && config.supportEmail != null)
    val uriHandler = LocalUriHandler.current
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
        Text(content.title, style = MaterialTheme.typography.headlineSmall)
        Text(content.description, Modifier.padding(top = 16.dp))
        // Opens a mailto URI holding only the address, with no subject or body, through the
        // platform's URI handler. It runs only when supportEmail was non-null.
        if (content.isActionVisible) OutlinedButton({ uriHandler.openUri("mailto:" + config.supportEmail) }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.auth_email_confirm_support_button))
        }
        // What the close button does lies in the RouterActionFunction built around the router;
        // this screen only supplies the label.
        Button(RouterActionFunction(router), Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(stringResource(R.string.auth_close)) }
    }
}
