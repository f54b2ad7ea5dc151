/*
 * Turns each LoadingEffect from the loading store into navigation or an activity action.
 * Registration and login steps go through AuthRouter, and close or cancel effects finish the host
 * activity. OAuth logins launch an activity through the result launcher for their provider. Before
 * each launch it sets redirectInProgress and stores the pending LoginProcess. These MutableStates
 * are shared with ForcedRegistrationCheck, which skips dispatching Load while the flag is set. For
 * phone-confirmation and password steps, resultData is written before routing.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.loading.CancelledEffect
import ru.evtatia.sdk.auth.loading.CloseEffect
import ru.evtatia.sdk.auth.loading.LoadingEffect
import ru.evtatia.sdk.auth.loading.LoginStepEffect
import ru.evtatia.sdk.auth.loading.OauthLoginEffect
import ru.evtatia.sdk.auth.loading.ShowLogin
import ru.evtatia.sdk.auth.loading.ShowRegistration
import ru.evtatia.sdk.auth.router.AuthRoute.AuthLoading
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity

import app.util2.AppUtils

class LoadingEffectHandler(
    private val router: AuthRouter,
    private val loading: AuthLoading,
    private val activity: Activity?,
    private val resultData: ResultData,
    private val context: Context,
    private val config: Config,
    private val sberLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val redirectInProgress: MutableState<Boolean>,
    private val pendingOauthProcess: MutableState<LoginProcess?>,
    private val vkLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val esiaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {

    /**
     * This expression-bodied when has no else branch, so it compiles only if these six cases cover
     * every LoadingEffect.
     */
    suspend fun handle(effect: LoadingEffect) = when (effect) {
        is ShowRegistration -> router.showRegistration(effect.process, loading)
        is ShowLogin -> {
            val process = effect.process
            val isForceLogin = effect.isForceLogin
            // The phone is stored in resultData before the router moves to the confirmation step.
            if (process is LoginProcessConfirmPhone) {
                resultData.phone = process.phone
            }
            // forceLogin is written only for the password step; for any other process type it
            // keeps its previous value.
            if (process is LoginProcessEnterPassword) {
                resultData.forceLogin = isForceLogin
            }
            router.showLoginProcess(process, loading)
        }
        is LoginStepEffect -> router.showLoginProcess(effect.process, loading)
        is CloseEffect -> activity?.finish()
        is CancelledEffect -> activity?.let {
            // The result must be set before finish() so the caller receives RESULT_CANCELED.
            it.setResult(Activity.RESULT_CANCELED)
            it.finish()
        }
        is OauthLoginEffect -> handleOauthLogin(effect.process)
    }

    /**
     * Each branch that launches sets redirectInProgress and pendingOauthProcess first, so loading
     * is not dispatched again while the other activity runs and the process stays held. Services
     * other than SBER, VK and ESIA are ignored.
     */
    private fun handleOauthLogin(process: LoginProcessEnterOauthCode) {
        when (process.oauthService) {
            OauthServiceProvider.SBER -> {
                // With a safe cast, wrong parameter types or a null redirect URI mean nothing is
                // launched and no state changes.
                val parameters = process.oauthCodeParameters as? SberOauthCodeParameters
                val returnUrl = AppUtils.buildSberIdRedirectUri(context)
                if (parameters != null && returnUrl != null) {
                    // This is null when remoteConfig is absent, and it is then stored as a null
                    // extra.
                    val oauthDialogText = config.remoteConfig?.openSberIdDialogText
                    val intent = Intent(context, SberIdActivity::class.java)
                    intent.putExtra("ru.evtatia.sdk.auth.sberReturnUrl", returnUrl)
                    intent.putExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters", parameters)
                    intent.putExtra("ru.evtatia.sdk.auth.sberOauthDialogText", oauthDialogText)
                    intent.putExtra("config", config)
                    redirectInProgress.value = true
                    pendingOauthProcess.value = process
                    // The second argument is the launch options, and null means the defaults.
                    sberLauncher.launch(intent, null)
                }
            }
            OauthServiceProvider.VK -> {
                // This is only a type check: the VK parameters are not passed, and the activity
                // receives config alone.
                if (process.oauthCodeParameters is VkOauthCodeParameters) {
                    val intent = Intent(context, VkIdActivity::class.java)
                    intent.putExtra("config", config)
                    redirectInProgress.value = true
                    pendingOauthProcess.value = process
                    vkLauncher.launch(intent, null)
                }
            }
            OauthServiceProvider.ESIA -> {
                // This cast is unchecked, unlike the SBER and VK branches, so parameters of
                // another type throw ClassCastException before any state is set.
                val oauthCodeParameters = process.oauthCodeParameters as EsiaOauthCodeParameters
                val intent = Intent(context, EsiaActivity::class.java)
                intent.putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", oauthCodeParameters)
                intent.putExtra("config", config)
                redirectInProgress.value = true
                pendingOauthProcess.value = process
                esiaLauncher.launch(intent, null)
            }
            else -> {}
        }
    }
}
