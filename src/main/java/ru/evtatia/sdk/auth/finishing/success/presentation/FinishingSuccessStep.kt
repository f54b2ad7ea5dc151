/*
 * Draws the finishing step of a sign-in from a store built once inside a ViewModel. One
 * LaunchedEffect first runs SuccessEffect over the route and then passes each store effect to an
 * ActionHandler. The store state is mapped to progress, content or one of two error screens. A
 * SuccessAccount state writes whether the account has an e-mail and calls finish with the token.
 * Retry buttons send the store a new load matching the failure.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.finishing.success.FailAccount
import ru.evtatia.sdk.auth.finishing.success.FailAcquire
import ru.evtatia.sdk.auth.finishing.success.LoadAccount
import ru.evtatia.sdk.auth.finishing.success.LoadAppInfo
import ru.evtatia.sdk.auth.finishing.success.SuccessAccount
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessInteractorImpl
import ru.evtatia.sdk.auth.finishing.success.impl.FinishingSuccessLogic
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.router.auth.FinishAuthAction
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.march.ActionSink
import ru.evtatia.sdk.march.RuntimeViewModel

/** The way in of a feature's store under the name that the finishing screen's callbacks use. */
internal val <A> RuntimeViewModel<A, *, *>.perform: ActionSink<A>
    get() = actions

/**
 * The finishing step of a sign-in: [SuccessEffect] starts it from the route (the account of the
 * token, or the token of the process first); with the account loaded the sign-in ends with the
 * token for the caller, a failure shows its text with a retry.
 */
@Composable
internal fun FinishingSuccessStep(route: AuthRoute.AuthFinishingSuccess, config: Config, resultData: ResultData, router: AuthRouter, finish: FinishAuthAction) {
    val context = LocalContext.current
    // The account API and the interactor share the configured host; the factory runs only when no
    // store exists yet.
    val store = viewModel { FinishingSuccessLogic.store(AuthFinishingSuccessInteractorImpl(config.apiHost, AccountApi(config.apiHost))) }
    // This flag is only handed to the retry callback.
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(store) {
        // SuccessEffect runs first in the same coroutine, so the effect loop starts only after run
        // returns.
        SuccessEffect(route, store).run()
        // Each effect gets a fresh ActionHandler with a callback that does nothing.
        for (action in store.effects) ActionHandler(action, router, route) { _, _ -> }.handle()
    }
    val state by store.states.collectAsState()
    val mapper = remember { ErrorMapper(context) }
    // Every state not matched here, including the null start and SuccessAccount, shows the
    // progress indicator.
    val screen: ScreenState = when (val s = state) {
        is LoadAppInfo -> ContentState(s.applicationInfo)
        is FailAccount -> ErrorAccountState(s.accessToken, mapper.map(s.failure))
        is FailAcquire -> ErrorAcquireState(mapper.map(s.failure))
        else -> ProgressState
    }
    (state as? SuccessAccount)?.let { success ->
        LaunchedEffect(success) {
            // True only when the loaded account's email is non-null.
            resultData.userHasEmail = success.userAccount.email != null
            // Keyed on the success value, so finish runs once for each distinct SuccessAccount
            // rather than on every recomposition.
            finish(success.accessToken, success.processType)
        }
    }
    // Shared by the content's continue button and the acquire failure's retry.
    val retry = LoadAcquireRetryCallback(store, route, loading)
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (screen) {
            is ContentState -> {
                // When the application has no title, its clientId is shown instead.
                Text(stringResource(R.string.auth_finishing_success_app_title, screen.applicationInfo.title ?: screen.applicationInfo.clientId))
                Button(retry, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.auth_continue)) }
            }
            is ErrorState -> {
                Text(screen.failure)
                // An account failure retries LoadAccount with the token it kept and the route's
                // bind result; an acquire failure has no token, so it goes through the retry
                // callback.
                Button(
                    { if (screen is ErrorAccountState) store.perform.dispatch(LoadAccount(route.processType, screen.accessToken, route.bindSocialAccountResult)) else retry() },
                    Modifier.padding(top = 16.dp)
                ) { Text(stringResource(R.string.auth_retry)) }
                // Only an account failure offers to continue. It finishes with the token it
                // already has and leaves resultData.userHasEmail unset.
                if (screen is ErrorAccountState) OutlinedButton({ finish(screen.accessToken, route.processType) }, Modifier.padding(top = 8.dp)) {
                    Text(stringResource(R.string.auth_continue))
                }
            }
            // ProgressState is an object, so it is matched by equality rather than with is.
            ProgressState -> {
                CircularProgressIndicator()
                Text(stringResource(R.string.auth_loading), Modifier.padding(top = 16.dp))
            }
        }
    }
}
