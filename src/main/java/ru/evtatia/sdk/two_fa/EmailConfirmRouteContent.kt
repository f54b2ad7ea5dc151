/*
 * Builds the e-mail confirmation destination for a navigation graph. It creates a store tied to
 * the back-stack entry, a handler for the store's effects, and the screen wired to the store's
 * actions. Screen callbacks send EmailConfirm actions to the store. The store's effects go to
 * EmailConfirmEffectHandler, which may finish the flow, post notices into a channel the screen
 * reads, or navigate to the help route.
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
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionHandler
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmKeys
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmEffectHandler
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreen
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.emailConfirmModel
import ru.evtatia.sdk.two_fa.utils.FailureMapper
import y2.v_2

/**
 * The e-mail-code destination (EmailConfirmContent.java is its compiled form): the store of the
 * process's e-mail session, its effects (success ends the confirmation, help opens the help
 * screen) and the screen.
 */
internal class EmailConfirmRouteContent(
    val analyticsLogger: AnalyticsLogger?,
    val config: Config,
    val emailConfirmDependencies: EmailConfirmActionHandler,
    val resourceProvider: FailureMapper,
    val router: v_2,
    val onFinish: () -> Unit,
    val onClose: () -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The store is built from the process id and the action handler. When an analytics logger
        // was given, it is wrapped in an EmailConfirmAnalyticsLogger; otherwise null is passed.
        val store = rememberStore(backStackEntry, "EmailConfirm") {
            EmailConfirmKeys.store(config.processId, emailConfirmDependencies, analyticsLogger?.let(::EmailConfirmAnalyticsLogger))
        }
        // Remembered, so the channel and any queued notices survive recomposition. Because the
        // channel is unlimited, posting a notice does not wait.
        val notices = remember { Channel<NoticeMessage>(Channel.UNLIMITED) }
        // Remembered once, so the handler keeps the onFinish, resourceProvider and router from the
        // first composition. The help lambda navigates to the ConfirmationHelp route with the
        // value the handler passes.
        val effectHandler = remember { EmailConfirmEffectHandler(onFinish, notices, resourceProvider) { router.navigate(Route.ConfirmationHelp(it)) } }
        store.effects.observe { effectHandler.handle(it) }
        val state by store.states.collectAsState()
        // Back calls onClose directly, bypassing the store. Every other callback becomes a store
        // action, and the resend button sends RestartSession.
        EmailConfirmScreen(
            emailConfirmModel(state, resourceProvider), notices,
            onBack = onClose,
            onHelpClick = { store.actions.accept(EmailConfirm.Action.ShowHelp) },
            onCodeChange = { store.actions.accept(EmailConfirm.Action.CodeChanged(it)) },
            onConfirmClick = { store.actions.accept(EmailConfirm.Action.ConfirmCode) },
            onResendClick = { store.actions.accept(EmailConfirm.Action.RestartSession) }
        )
    }
}
