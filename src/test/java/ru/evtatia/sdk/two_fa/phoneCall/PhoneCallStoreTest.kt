/*
 * Runs the phone-call store against a TwoFaServer. The store is created with SMS, yet the session
 * it starts on the server has type PHONE_CALL. A four-character code sent through CodeChanged is
 * checked at once, with no separate confirm action. NextAvailableSession emits an effect naming
 * SMS, the type given at creation. The right code then emits the success effect.
 */
package ru.evtatia.sdk.two_fa.phoneCall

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
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallKeys

/** The phone-call confirmation shows a wrong code's error, forwards to the next way, and confirms the right code. */
@RunWith(RobolectricTestRunner::class)
class PhoneCallStoreTest {
    @Test
    fun wrongCodeThenNextWayThenRightCode() = TwoFaServer().use { server ->
        val config = Config("p1", server.host, null, true, null)
        val dependencies = PhoneCallDependencies(AnalyticsDependencies(ApplicationProvider.getApplicationContext(), config, 6).authRepository())
        val store = PhoneCallKeys.store("p1", SessionType.SMS, dependencies, null)
        fun send(action: PhoneCall.Action) = store.actions.accept(action).also { shadowOf(Looper.getMainLooper()).idle() }
        // Lets the initial session start reach the server, which sets type from the request body.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PHONE_CALL", server.type)

        send(PhoneCall.Action.CodeChanged("9999"))
        val error = store.states.value as PhoneCall.State.Error
        // The one wrong check lowers the server's count from 3 to 2, and the Error state carries
        // that session.
        assertEquals(InvalidSecretFailure.INSTANCE to 2, error.failure to error.session.attemptsLeft)
        send(PhoneCall.Action.NextAvailableSession)
        assertEquals(PhoneCall.Effect.OpenNextAvailableSession(SessionType.SMS), store.effects.tryReceive().getOrNull())

        // The code is still accepted with 2 attempts left, because the server matches the secret
        // before it touches the counter.
        send(PhoneCall.Action.CodeChanged("1234"))
        assertEquals(PhoneCall.Effect.ConfirmPhoneCallSuccess, store.effects.tryReceive().getOrNull())
    }
}
