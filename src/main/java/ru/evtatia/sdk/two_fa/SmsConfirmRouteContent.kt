/*
 * Builds the SMS-code destination's UI from four parts: a store kept for the back stack entry, a
 * notice channel, an effect handler and the screen. The store is made for config.processId.
 * Effects from the store go to the handler, which can finish, post notices into the channel the
 * screen reads, or navigate to help. States are mapped by smsConfirmModel for the screen, and each
 * user input becomes one store action.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SessionRepositoryActions
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmKeys
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmEffectHandler
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.smsConfirmModel
import ru.evtatia.sdk.two_fa.utils.FailureMapper
import y2.v_2

/**
 * The SMS-code destination (SmsConfirmContent.java is its compiled form): the store of the
 * process's SMS session, its effects (success ends the confirmation, help opens the help screen)
 * and the screen.
 */
internal class SmsConfirmRouteContent(
    val config: Config,
    val smsConfirmDependencies: SessionRepositoryActions,
    val resourceProvider: FailureMapper,
    val analyticsLogger: AnalyticsLogger?,
    val onFinish: () -> Unit,
    val onClose: () -> Unit,
    val router: v_2
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The lambda runs only when the entry's ViewModelStore has no store under this key yet, so
        // the same store survives recomposition for as long as the entry stays on the back stack.
        val store = rememberStore(backStackEntry, "SmsConfirm") {
            // When analyticsLogger is null, no analytics adapter is passed and the store logs
            // nothing.
            SmsConfirmKeys.store(config.processId, smsConfirmDependencies, analyticsLogger?.let(::SmsConfirmAnalyticsLogger))
        }
        // An unlimited buffer means the handler's sends never suspend, and remember makes the
        // handler and the screen share one channel across recompositions.
        val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
        // Remembered without keys, the handler keeps the onFinish, resourceProvider and router of
        // the first composition; the help callback opens Route.ConfirmationHelp with the value it
        // is given.
        val effectHandler = remember { SmsConfirmEffectHandler(onFinish, notices, resourceProvider) { router.navigate(Route.ConfirmationHelp(it)) } }
        // Each effect the store emits is passed to the handler once while this composable is in
        // the tree.
        store.effects.observe { effectHandler(it) }
        // Every new store state recomposes the screen through this delegated value.
        val state by store.states.collectAsState()
        // Back leaves via onClose without a store action, while resend, code edits and help each
        // send the matching SmsConfirm action.
        SmsConfirmScreen(
            smsConfirmModel(state, resourceProvider), notices,
            onBack = onClose,
            onResendClick = { store.actions.accept(SmsConfirm.Action.RestartSession) },
            onCodeChange = { store.actions.accept(SmsConfirm.Action.CodeChanged(it)) },
            onHelpClick = { store.actions.accept(SmsConfirm.Action.ShowHelp) }
        )
    }
}
