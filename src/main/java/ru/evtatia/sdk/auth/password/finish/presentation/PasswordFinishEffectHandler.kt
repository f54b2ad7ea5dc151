package ru.evtatia.sdk.auth.password.finish.presentation

import android.app.Activity
import android.content.Context
import androidx.activity.compose.i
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
    private val launcher: i,
    private val activity: Activity?) {
    suspend fun handle(event: FinishEvent) =  when(event) {
        // WEBBANKIR goes through the router's login screen. Every other product starts auth again
        // with the same config, switched to LOGIN.
        FinishIdle -> if (config.productType == Config.ProductType.WEBBANKIR) {
            authRouter.openLogin()
        } else {
            EvtaTiaAuth.auth(context, config.copy(processType = Config.ProcessType.LOGIN)).let { data ->
                launcher.b(data, null)
            }
        }
        is FinishWithResult -> activity?.run {
            setResult(100, event.data)
            finish()
        }
    }
}
