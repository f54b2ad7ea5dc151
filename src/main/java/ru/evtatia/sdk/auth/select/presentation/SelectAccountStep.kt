/*
 * Shows the select-account step and reports the user's pick to the store. The store lives in a
 * ViewModel; on start it logs the screen for the route's process type, and each effect it sends
 * goes to SelectEffectHandler. A pick sets loading, which disables every row until a message comes
 * back through the messages channel. For registration and enrollment a create-new-account row is
 * offered too. selectStore builds the store with a SelectReducer over one repository that holds
 * four APIs on the configured host.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.CreateNewAccount
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.select.SelectAccountState
import ru.evtatia.sdk.auth.select.SelectEffect
import ru.evtatia.sdk.auth.select.SelectEvent
import ru.evtatia.sdk.auth.select.SendAnalyticsForScreen
import ru.evtatia.sdk.auth.select.impl.AccountSelectRepository
import ru.evtatia.sdk.auth.select.impl.SelectReducer
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition

/**
 * The select-account step: the accounts that the route carries, each a row to pick; the pick goes
 * to [SelectReducer], whose effects [SelectEffectHandler] turns into the router's next step or a notice.
 */
@Composable
internal fun SelectAccountStep(route: AuthRoute.SelectAccount, config: Config, router: AuthRouter) {
    val context = LocalContext.current
    // The factory runs only when this ViewModel owner has no store yet, so the store outlives
    // recomposition and configuration changes.
    val store = viewModel { selectStore(config) }
    val messages = remember { Channel<String>(Channel.UNLIMITED) }
    // Set true by a pick; in this code only an arriving message sets it back to false.
    val loading = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    // Runs once per store: the analytics event goes first, then the effects are handled. Both
    // loops end when the screen leaves composition.
    LaunchedEffect(store) {
        store.actions.dispatch(SendAnalyticsForScreen(route.processType))
        val handler = SelectEffectHandler(messages, ErrorMapper(context), router, route, loading)
        // A child coroutine, so messages are read while the loop below waits on effects; each
        // message ends loading and replaces the shown text.
        launch { for (text in messages) { loading.value = false; message.value = text } }
        for (effect in store.effects) handler.invoke(effect)
    }
    val enabled = !loading.value
    Column(Modifier.fillMaxSize().padding(vertical = 24.dp)) {
        // Registration and enrollment get the enrollment title; any other process type gets the
        // login title.
        val title = if (route.processType == ProcessType.REGISTRATION || route.processType == ProcessType.ENROLLMENT)
            R.string.auth_select_account_enrollment_screen_title else R.string.auth_select_account_login_screen_title
        Text(stringResource(title), Modifier.padding(horizontal = 16.dp))
        LazyColumn(Modifier.weight(1f).padding(top = 16.dp)) {
            items(route.accounts) { account ->
                Column(Modifier.fillMaxWidth().clickable(enabled) {
                    loading.value = true
                    // The route's expiry is passed on as its value, or null when the route has
                    // none.
                    store.actions.dispatch(SelectAccount(account.uid, route.processType, route.processId, route.expireAt?.value))
                }.padding(16.dp)) {
                    Text(account.title)
                    // Services show only when the config allows it and the list is not empty,
                    // joined by ", ": for example "mail" and "maps" become "mail, maps".
                    if (config.showServices && account.services.isNotEmpty()) Text(account.services.joinToString())
                }
                HorizontalDivider()
            }
            // The create-new-account row appears for the same two process types that get the
            // enrollment title.
            if (route.processType == ProcessType.REGISTRATION || route.processType == ProcessType.ENROLLMENT) item {
                Text(stringResource(R.string.auth_select_account_create_new_account), Modifier.fillMaxWidth().clickable(enabled) {
                    // Unlike a pick, this does not set loading, so the rows stay enabled.
                    store.actions.dispatch(CreateNewAccount(route.processId, null, true, route.processType))
                }.padding(16.dp))
            }
        }
        // Only the latest message is shown, below the list.
        message.value?.let { Text(it, Modifier.padding(16.dp)) }
    }
}

/** The select-account store: no state of its own, each event reduced by [SelectReducer] over the server calls. */
@Suppress("UNCHECKED_CAST")
private fun selectStore(config: Config): Store<SelectAccountState, SelectEvent, SelectEffect> {
    val host = config.apiHost
    // All four APIs share the same host.
    val repository = AccountSelectRepository(AcceptTermsApi(host), LoginApi(host), PasswordRecoveryApi(host), ServerTimeApi(host))
    // The store starts in the single state object, with one SyncEffect.
    val initial = { h: Handler2<SelectAccountState, SelectEvent, SelectEffect> ->
        Transition<SelectAccountState, SelectEvent>(SelectAccountState, listOf(SyncEffect(h.c)))
    }
    // Each handler gets its own SelectReducer over the shared repository; the casts through Any
    // drop the generic types that SelectReducer's parameters take.
    val logic = { h: Handler2<SelectAccountState, SelectEvent, SelectEffect> ->
        SelectReducer(h.a as Any as Function2<*, *, *>, h.b as Any as Function2<*, *, *>, h.c as Any as Function1<*, *>, repository, null)
    }
    // The store is named "SelectAccount".
    return Store("SelectAccount", initial as Function1<*, *>, logic as Function1<*, *>)
}
