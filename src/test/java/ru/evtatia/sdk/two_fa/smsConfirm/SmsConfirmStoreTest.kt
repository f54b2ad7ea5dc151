/*
 * Runs the SMS confirmation store against a TwoFaServer, idling the main looper after each action.
 * A partial code only updates Content. A four-character code is checked at once and gives Error
 * with 2 attempts left, which FailureMapper turns into the user's text. RestartSession clears the
 * code and starts a second session on the server. The right code then yields an effect that
 * SmsConfirmEffectHandler turns into its success callback.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.TwoFaServer
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SessionRepositoryActions
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmKeys
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmEffectHandler
import ru.evtatia.sdk.two_fa.utils.FailureMapper

/** The SMS-code confirmation sends the code, shows a wrong code's error, resends it and confirms the right one. */
@RunWith(RobolectricTestRunner::class)
class SmsConfirmStoreTest {
    @Test
    fun wrongCodeShowsErrorThenResentCodeConfirms() = TwoFaServer().use { server ->
        val config = Config("p1", server.host, null, true, null)
        val actions = SessionRepositoryActions(AnalyticsDependencies(ApplicationProvider.getApplicationContext(), config, 6).authRepository())
        val store = SmsConfirmKeys.store("p1", actions, null)
        fun send(action: SmsConfirm.Action) = store.actions.accept(action).also { shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+7 900 000-00-00", (store.states.value as SmsConfirm.State.Content).session.phone)

        // Two characters are shorter than the codeLength of 4, so no check is sent and the code is
        // only stored.
        send(SmsConfirm.Action.CodeChanged("12"))
        assertEquals("12", (store.states.value as SmsConfirm.State.Content).code)
        send(SmsConfirm.Action.CodeChanged("0000"))
        val error = store.states.value as SmsConfirm.State.Error
        assertEquals(InvalidSecretFailure.INSTANCE to 2, error.failure to error.session.attemptsLeft)
        val mapper = FailureMapper(ApplicationProvider.getApplicationContext())
        // The mapper combines the failure with the attempt count; with 2 left it produces this
        // text from the app's resources.
        assertEquals("Wrong code. 2 attempts left", mapper.map(error.failure, error.session.attemptsLeft))

        send(SmsConfirm.Action.RestartSession)
        assertEquals("", (store.states.value as SmsConfirm.State.Content).code)
        // One start at creation plus one from the restart makes 2 start requests.
        assertEquals(2, server.requests.count { it.startsWith("/auth/session/start") })
        send(SmsConfirm.Action.CodeChanged("1234"))
        var confirmed = false
        // The effect taken from the store is passed straight to the handler, whose first lambda is
        // the success callback. getOrThrow fails the test if no effect was sent. runBlocking is
        // used because the handler is invoked as a suspend call.
        runBlocking { SmsConfirmEffectHandler({ confirmed = true }, Channel(1), mapper, {})(store.effects.tryReceive().getOrThrow()) }
        assertTrue(confirmed)
    }
}
