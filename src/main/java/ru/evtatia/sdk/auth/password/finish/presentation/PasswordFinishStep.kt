/*
 * Shows the finish screen after a password is set. Its one button hands FinishIdle to
 * PasswordFinishEffectHandler in a coroutine. The handler gets an activity-result launcher. A
 * result that returns with data goes to the same handler as FinishWithResult, and a result without
 * data is dropped.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import button.ActionButton
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.password.finish.FinishIdle
import ru.evtatia.sdk.auth.password.finish.FinishWithResult
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import theme.AppTheme

/**
 * The finishing step of a password creation: the password is set, the user goes on to sign in
 * with it. [PasswordFinishEffectHandler] starts the sign-in again ([FinishIdle]) and hands its
 * result back to this sign-in's caller ([FinishWithResult]).
 */
@Composable
internal fun PasswordFinishStep(route: AuthRoute.PasswordFinish, config: Config, router: AuthRouter, activity: Activity) {
    val context = LocalContext.current
    // Handler calls run here, so they end when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // lateinit because the launcher's callback needs the handler while the handler needs the
    // launcher. The callback reads the handler only when a result arrives, by which time it is
    // assigned.
    lateinit var handler: PasswordFinishEffectHandler
    // The result's code is not checked: any result carrying an intent is passed on.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { data -> scope.launch { handler.handle(FinishWithResult(data)) } }
    }
    // A new handler is built on each recomposition, and the launcher's callback uses the latest
    // one.
    handler = PasswordFinishEffectHandler(config, router, context, launcher, activity)
    Column(
        Modifier.fillMaxSize().padding(AppTheme.dimens.screenPadding),
        verticalArrangement = Arrangement.Center
    ) {
        // The title and the button are centred vertically in the padded column.
        Text(stringResource(R.string.auth_password_finish_title), style = AppTheme.typography.title)
        // The click only launches the call, so the handler may suspend without blocking the UI.
        ActionButton(
            Modifier.fillMaxWidth().padding(top = AppTheme.dimens.inputTopPadding),
            stringResource(R.string.auth_password_finish_action_text),
            onClick = { scope.launch { handler.handle(FinishIdle) } }
        )
    }
}
