package ru.evtatia.sdk.auth.socialAccounts.esia

import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.march.i

/** What [EsiaActivity] is built from: [activityProvider] makes its store and carries out the store's effects. */
internal class EsiaComponent(activity: EsiaActivity) {
    val activityProvider = EsiaNavigation(activity)
}

internal class EsiaNavigation(private val activity: EsiaActivity) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val parameters = IntentCompat.getParcelableExtra(activity.intent, EXTRA_PARAMETERS, EsiaOauthCodeParameters::class.java)
        val url = parameters?.authorizationUrl?.let(Uri::parse)
        return i<EsiaState, EsiaMarker, FeatureErrorFormatter>(
            "Esia",
            { _: Handler2<EsiaState, EsiaMarker, FeatureErrorFormatter> -> Transition<EsiaState, EsiaMarker>(IdleState, emptyList()) },
            { handler: Handler2<EsiaState, EsiaMarker, FeatureErrorFormatter> -> reducer(handler, url) }
        ) as T
    }

    /**
     * Start (or a new intent without data) opens the authorization page in the browser, or closes
     * when there is none; the deep link finishes with its data; a return without it, while the
     * browser is open, closes.
     */
    private fun reducer(handler: Handler2<EsiaState, EsiaMarker, FeatureErrorFormatter>, url: Uri?) =
        { state: EsiaState, action: EsiaMarker ->
            fun emit(next: EsiaState, effect: FeatureErrorFormatter) =
                Transition<EsiaState, EsiaMarker>(next, listOf(SyncEffect { handler.b(effect); null }))
            when {
                action === EsiaStartAction || action === EsiaInitAction ->
                    if (url != null) emit(WaitingState.INSTANCE, OpenBrowser(url)) else emit(IdleState, CloseEsia)
                action is DeeplinkReceived -> emit(IdleState, FinishWithData(action.data))
                action === EsiaErrorAction && state is WaitingState -> emit(IdleState, CloseEsia)
                else -> Transition<EsiaState, EsiaMarker>(state, emptyList())
            }
        }

    fun show(effect: FeatureErrorFormatter) = when (effect) {
        is OpenBrowser -> activity.startActivity(Intent(Intent.ACTION_VIEW, effect.uri))
        is FinishWithData -> DataResultHandler(activity)(effect)
        else -> FinishAction(activity)()
    }

    companion object {
        /** The extra that the loading screen puts the server's ESIA parameters under. */
        const val EXTRA_PARAMETERS = "ru.evtatia.sdk.auth.esiaOauthCodeParameters"
    }
}
