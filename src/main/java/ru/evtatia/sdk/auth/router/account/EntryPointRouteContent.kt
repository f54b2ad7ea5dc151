/*
 * Shows the two-factor entry screen and picks the first confirmation way. Content gets a store
 * tied to this back-stack entry and asks it once to load the process's context. Content then
 * watches the store's effects: EffectHandler passes notices on through a channel, and when it
 * reports the allowed ways, the shared routes list is refilled and its first way is opened.
 * EntryPointScreen shows a spinner until loading fails, then shows the mapped failure with a retry
 * that sends RestartLoadingContext. The close icon calls onClose.
 */
package ru.evtatia.sdk.auth.router.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.theme.TypographyProvider
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointDependencies
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EffectHandler
import ru.evtatia.sdk.two_fa.openSession
import ru.evtatia.sdk.two_fa.rememberStore
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.themeColor
import ru.evtatia.sdk.two_fa.utils.FailureMapper
import y2.v_2

/**
 * The two-factor entry point: it loads the process's context and opens the first confirmation way
 * that the server allows; the others wait in [routes], to be offered in turn.
 */
internal class EntryPointRouteContent(
    val config: Config,
    val entryPointDependencies: EntryPointDependencies,
    val resourceProvider: FailureMapper,
    val routes: MutableList<SessionType>,
    val router: v_2,
    val onClose: () -> Unit,
    val onFinish: () -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The store is remembered per back-stack entry under the key "EntryPoint", so the factory
        // below runs only when that entry has no store yet.
        val store = rememberStore(backStackEntry, "EntryPoint") {
            // The store starts in Init with the config's process id; nothing is loaded until
            // LoadingContext arrives.
            EntryPointDependencies.store(EntryPoint.State.Init(config.processId), entryPointDependencies)
        }
        // The channel is remembered so the effect handler and the screen share one queue across
        // recompositions; UNLIMITED means sending a notice never suspends the handler.
        val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
        // Keyed on the store, so LoadingContext is sent once per store and not on every
        // recomposition.
        LaunchedEffect(store) { store.actions.accept(EntryPoint.Action.LoadingContext) }
        store.effects.observe { effect ->
            EffectHandler(effect, notices, resourceProvider) { ways ->
                routes.clear()
                // The list is cleared first so the ways from a repeated load replace earlier ones
                // and do not pile up; the server's order of ways is kept.
                routes.addAll(ways.map { it.sessionType })
                // removeAt(0) both takes the first way to open and leaves the rest in routes for
                // later; the way list must not be empty, since removeAt(0) on an empty list
                // throws.
                openSession(router, routes, routes.removeAt(0))
            }
        }
        // Each new state from the store recomposes the screen.
        val state by store.states.collectAsState()
        // Retry sends RestartLoadingContext, not the first-load action.
        EntryPointScreen(state, notices, onClose) { store.actions.accept(EntryPoint.Action.RestartLoadingContext) }
    }

    /**
     * Draws only from its arguments; the store stays in Content.
     */
    @Composable
    private fun EntryPointScreen(state: EntryPoint.State, notices: Channel<NoticeMessage>, onBack: () -> Unit, onRetry: () -> Unit) {
        val hostState = remember { SnackbarHostState() }
        // The notice service writes into the snackbar state that NoticeHost below shows.
        val noticeService = rememberNoticeService(hostState)
        // Each queued notice is shown in arrival order.
        notices.observe { it.show(noticeService) }
        Scaffold(
            topBar = {
                TopAppBar(title = {}, navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.Close, contentDescription = null) }
                })
            },
            snackbarHost = { NoticeHost(hostState, noticeService) },
            backgroundColor = themeColor(TypographyProvider.LocalColors.current.background.defaultColor)
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only InitialError shows text; every other state, Init included, shows the
                // spinner.
                if (state is EntryPoint.State.InitialError) {
                    // The failure is turned into text by the mapper, with null as its second
                    // argument.
                    Text(
                        resourceProvider.map(state.failure, null),
                        Modifier.testTag("EntryPointTestTags.failureText"),
                        color = themeColor(TypographyProvider.LocalColors.current.text.primary),
                        textAlign = TextAlign.Center,
                        style = TypographyProvider.LocalTypographyTertiary.current.body
                    )
                    TextButton(onClick = onRetry) { Text(stringResource(R.string.two_fa_technical_error_action)) }
                } else {
                    CircularProgressIndicator(color = themeColor(TypographyProvider.LocalColors.current.colors.link.color))
                }
            }
        }
    }
}
