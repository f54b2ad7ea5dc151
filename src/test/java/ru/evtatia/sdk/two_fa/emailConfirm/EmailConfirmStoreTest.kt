/*
 * Drives the e-mail confirmation store against a TwoFaServer under Robolectric, idling the main
 * looper after each action so queued work finishes before states and effects are read. The store
 * starts a session on creation, so the first idle fills Content with the server's session. A
 * three-character code keeps confirm disabled and a four-character one enables it, because the
 * session's codeLength is 4. A wrong code leads to Error, help is an effect, and the server's code
 * finishes with success.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.TwoFaServer
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionHandler
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmKeys
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure

/** The e-mail-code confirmation enables confirming a full code, shows a wrong code's error and help, and confirms the right code. */
@RunWith(RobolectricTestRunner::class)
class EmailConfirmStoreTest {
    @Test
    fun wrongCodeErrorHelpThenRightCode() = TwoFaServer().use { server ->
        val config = Config("p1", server.host, null, true, null)
        val handler = EmailConfirmActionHandler(AnalyticsDependencies(ApplicationProvider.getApplicationContext(), config, 6).authRepository())
        val store = EmailConfirmKeys.store("p1", handler, null)
        // Idling after each accept lets the handler's network result land on the main thread
        // before the next assertion.
        fun send(action: EmailConfirm.Action) = store.actions.accept(action).also { shadowOf(Looper.getMainLooper()).idle() }
        // Lets the store's initial session start finish before its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("user@example.org", (store.states.value as EmailConfirm.State.Content).session.email)

        send(EmailConfirm.Action.CodeChanged("000"))
        // Three characters fall short of the server's codeLength of 4.
        assertEquals(false, (store.states.value as EmailConfirm.State.Content).enableConfirmAction)
        send(EmailConfirm.Action.CodeChanged("0000"))
        assertEquals(true, (store.states.value as EmailConfirm.State.Content).enableConfirmAction)
        send(EmailConfirm.Action.ConfirmCode)
        // "0000" does not contain the server's code, so the server answers 422 INVALID_SECRET and
        // its attempts drop from 3 to 2.
        assertEquals(InvalidSecretFailure.INSTANCE, (store.states.value as EmailConfirm.State.Error).failure)
        send(EmailConfirm.Action.ShowHelp)
        // tryReceive gives a failed result when nothing was sent, and getOrNull turns that into
        // null, so a missing effect fails the comparison.
        assertEquals(EmailConfirm.Effect.NavigateToHelp, store.effects.tryReceive().getOrNull())

        send(EmailConfirm.Action.CodeChanged("1234"))
        send(EmailConfirm.Action.ConfirmCode)
        assertEquals(EmailConfirm.Effect.FinishWithSuccess, store.effects.tryReceive().getOrNull())
    }
}
