/*
 * Carries out one-off passport screen effects by routing each effect type to one outlet. An outlet
 * is a notice sent on the shared channel, a bottom sheet or flag written into a MutableState
 * supplied by the caller, an OAuth activity started through one of three result launchers, a
 * navigation or callback, or finishing the activity. The handler keeps no state of its own. Every
 * state object is only written here, and this class only ever sets the progress, hidden-content
 * and completed flags to true, so resetting them is left to the caller. Sending to the channel
 * suspends, so invoke must run in a coroutine.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.jalrorel.game.free.superfarmers.R

import extensions.RequestMapper

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.passport.BackEffect
import ru.evtatia.sdk.auth.passport.CallbackEffect
import ru.evtatia.sdk.auth.passport.CloseWithFailureEffect
import ru.evtatia.sdk.auth.passport.CompletedEffect
import ru.evtatia.sdk.auth.passport.FailureEffect
import ru.evtatia.sdk.auth.passport.HideContentEffect
import ru.evtatia.sdk.auth.passport.NavigateEffect
import ru.evtatia.sdk.auth.passport.PassportEffect
import ru.evtatia.sdk.auth.passport.ProfileValueEffect
import ru.evtatia.sdk.auth.passport.SberIdBoundEffect
import ru.evtatia.sdk.auth.passport.ShowAlertSheetEffect
import ru.evtatia.sdk.auth.passport.ShowInfoSheetEffect
import ru.evtatia.sdk.auth.passport.ShowProgressEffect
import ru.evtatia.sdk.auth.passport.SocialAccountBoundEffect
import ru.evtatia.sdk.auth.passport.StartOAuthEffect
import ru.evtatia.sdk.auth.passport.StateUpdateEffect
import ru.evtatia.sdk.auth.passport.SuccessNoticeEffect
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.InfoSheetState
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigator
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.march.RuntimeViewModel

import app.util2.AppUtils

/**
 * activity, resultData and store may be null; they go unchanged to onBack, and
 * CloseWithFailureEffect does nothing without an activity.
 */
internal class PassportEffectHandler(
    private val channel: Channel<NoticeMessage>,
    private val config: Config,
    private val context: Context,
    private val errorMapper: ResourceMapper,
    private val authRouter: AuthNavigator,
    private val profile: AuthRoute.PassportProfile,
    private val onCallback: (Any?) -> Unit,
    private val socialBindingSheet: MutableState<SocialAccountBindingBottomSheetData?>,
    private val changeEmailSheet: MutableState<ChangeEmailSuccessBottomSheetData?>,
    private val infoSheet: MutableState<InfoSheetState?>,
    private val technicalSupportSheet: MutableState<EmailTechnicalSupportBottomSheetData?>,
    private val progressVisible: MutableState<Boolean>,
    private val contentHidden: MutableState<Boolean>,
    private val completed: MutableState<Boolean>,
    private val profileValue: MutableState<Any?>,
    private val stateUpdate: MutableState<Any?>,
    private val activity: Activity?,
    private val resultData: ResultData?,
    private val store: RuntimeViewModel<*, *, *>?,
    private val remoteConfig: RemoteConfig,
    private val sberIdLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val vkIdLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val esiaLauncher: ManagedActivityResultLauncher<Intent, *>
) {
    /**
     * Each call handles one effect and touches only the outlet chosen by its branch.
     */
    suspend operator fun invoke(effect: PassportEffect) {
        when (effect) {
            is SuccessNoticeEffect -> {
                channel.send(NoticeMessage(Notice.Type.SUCCESS, effect.message))
            }

            is SocialAccountBoundEffect -> {
                // Remote-configured text, when present, replaces the localized title; otherwise
                // the resource string is formatted with the display name the mapper gives for the
                // bound account. This reads config.remoteConfig, not the remoteConfig field used
                // for the Sber dialog text.
                val errorMessage = config.remoteConfig?.sberIdBoundSuccessText
                    ?: context.getString(
                        R.string.auth_social_account_binding_success_dialog_title,
                        errorMapper.mapSocialAccountName(effect.socialAccount)
                    )
                // SberIdBoundEffect writes to the same sheet state with the failure text and the
                // error action label, so success and failure share one sheet.
                socialBindingSheet.value = SocialAccountBindingBottomSheetData(
                    errorMessage,
                    context.getString(R.string.auth_social_account_binding_success_dialog_action)
                )
            }

            is SberIdBoundEffect -> {
                // The mapped failure message takes the place of the success title.
                val errorMessage = errorMapper.mapFailureMessage(effect.failure)
                socialBindingSheet.value = SocialAccountBindingBottomSheetData(
                    errorMessage,
                    context.getString(R.string.auth_social_account_binding_error_dialog_action)
                )
            }

            is ShowAlertSheetEffect -> {
                changeEmailSheet.value = ChangeEmailSuccessBottomSheetData(effect.email, effect.isConfirmed)
            }

            is ShowInfoSheetEffect -> {
                infoSheet.value = InfoSheetState(effect.message)
            }

            is FailureEffect -> {
                val failure = effect.failure
                // Only a FeatureFailure whose error is ErrorContactTechnicalSupport opens the
                // support sheet. Any other failure, including a FeatureFailure with another error,
                // becomes an alert notice with the same mapped text.
                if (failure is FeatureFailure && failure.error is ErrorContactTechnicalSupport) {
                    val errorData = errorMapper.mapFailureMessage(failure)
                    technicalSupportSheet.value = EmailTechnicalSupportBottomSheetData(errorData)
                } else {
                    channel.send(
                        NoticeMessage(
                            Notice.Type.ALERT,
                            errorMapper.mapFailureMessage(failure)
                        )
                    )
                }
            }

            is ShowProgressEffect -> progressVisible.value = true
            is HideContentEffect -> contentHidden.value = true
            is CompletedEffect -> completed.value = true
            is ProfileValueEffect -> profileValue.value = effect.value
            is StateUpdateEffect -> stateUpdate.value = effect.state
            is BackEffect -> onBack(activity, resultData, profile, store)

            is StartOAuthEffect -> {
                val oauthData = effect.oauthCode
                // Each provider branch first checks with a safe cast that the parameters have the
                // matching subtype; a mismatch or null sends the default error notice instead of
                // launching. Providers not listed fall to else and do nothing, with no notice.
                when (oauthData.oauthService) {
                    OauthServiceProvider.SBER -> {
                        val sberIdCodeParameters =
                            oauthData.oauthCodeParameters as? SberOauthCodeParameters
                        // The Sber launch also needs a redirect URI built from the context; if
                        // that is null, the default error is sent even when the parameters are
                        // valid.
                        val returnUrl = AppUtils.buildSberIdRedirectUri(context)
                        if (sberIdCodeParameters != null && returnUrl != null) {
                            val dialogText = remoteConfig.openSberIdDialogText
                            val launchIntent = Intent(context, SberIdActivity::class.java)
                            // Extra keys are string literals, so any rename here must be matched
                            // wherever these extras are read.
                            launchIntent.putExtra("ru.evtatia.sdk.auth.sberReturnUrl", returnUrl)
                            launchIntent.putExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters", sberIdCodeParameters)
                            launchIntent.putExtra("ru.evtatia.sdk.auth.sberOauthDialogText", dialogText)
                            // The whole config goes along with every provider launch.
                            launchIntent.putExtra("config", config)
                            // Options are null; the result comes back through the callback the
                            // launcher was registered with, outside this class.
                            sberIdLauncher.launch(launchIntent, null)
                        } else {
                            RequestMapper.sendErrorNotice(
                                channel,
                                context.getString(R.string.auth_default_error)
                            )
                        }
                    }

                    OauthServiceProvider.VK -> {
                        val vkIdCodeParameters =
                            oauthData.oauthCodeParameters as? VkOauthCodeParameters
                        if (vkIdCodeParameters != null) {
                            val launchIntent = Intent(context, VkIdActivity::class.java)
                            launchIntent.putExtra("config", config)
                            vkIdLauncher.launch(launchIntent, null)
                        } else {
                            RequestMapper.sendErrorNotice(
                                channel,
                                context.getString(R.string.auth_default_error)
                            )
                        }
                    }

                    OauthServiceProvider.ESIA -> {
                        val esiaIdCodeParameters =
                            oauthData.oauthCodeParameters as? EsiaOauthCodeParameters
                        if (esiaIdCodeParameters != null) {
                            val launchIntent = Intent(context, EsiaActivity::class.java)
                            // ESIA passes its parameters and the config but no return URL or
                            // dialog text.
                            launchIntent.putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", esiaIdCodeParameters)
                            launchIntent.putExtra("config", config)
                            esiaLauncher.launch(launchIntent, null)
                        } else {
                            RequestMapper.sendErrorNotice(
                                channel,
                                context.getString(R.string.auth_default_error)
                            )
                        }
                    }

                    else -> Unit
                }
            }

            is CallbackEffect -> onCallback(effect.result)
            is NavigateEffect -> authRouter.navigate(effect.route, profile)
            is CloseWithFailureEffect -> {
                // With no activity nothing happens. A non-null failure is cast to Parcelable and
                // stored under the failure key, and the cast throws ClassCastException if it is
                // not Parcelable. A null failure leaves the result intent null, so the caller sees
                // only RESULT_CANCELED.
                activity?.run {
                    setResult(
                        Activity.RESULT_CANCELED,
                        effect.failure?.let { Intent().putExtra("failure", it as Parcelable) }
                    )
                    // setResult runs before finish so that the canceled result is the one
                    // delivered.
                    finish()
                }
            }
        }
    }
}
