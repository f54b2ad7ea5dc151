/*
 * Turns password-finish events into navigation. The idle event opens the login step, and the
 * result event hands an Intent back to the calling activity and closes it. For the idle event,
 * WEBBANKIR products go through the in-app router, while other products build a login auth Intent
 * from the config and start it with the activity-result launcher.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.password.finish.FinishEvent
import ru.evtatia.sdk.auth.password.finish.FinishIdle
import ru.evtatia.sdk.auth.password.finish.FinishWithResult
import ru.evtatia.sdk.auth.router.auth.AuthRouter2

internal class PasswordFinishEffectHandler(
    private val config: Config,
    private val authRouter: AuthRouter2,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, *>,
    private val activity: Activity?) {
    suspend fun handle(event: FinishEvent) =  when(event) {
        FinishIdle -> if (config.productType == Config.ProductType.WEBBANKIR) {
            authRouter.openLogin()
        } else {
            // copy leaves the injected config untouched and changes only processType to LOGIN for
            // this launch.
            EvtaTiaAuth.auth(context, config.copy(processType = Config.ProcessType.LOGIN)).let { data ->
                launcher.launch(data, null)
            }
        }
        is FinishWithResult -> activity?.run {
            setResult(100, event.data)
            finish()
        }
    }
}
