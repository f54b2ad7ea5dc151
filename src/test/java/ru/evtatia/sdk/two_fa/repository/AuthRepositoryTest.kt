/*
 * Calls the auth repository directly inside runBlocking, so each suspend call is a real HTTP round
 * trip to the host that the Config names. The test checks that the context's option strings map in
 * order to SessionType values, and that a started SMS session carries the phone and code length.
 * It also checks that the server's 422 rules map to failure objects according to how many wrong
 * attempts were made.
 */
package ru.evtatia.sdk.two_fa.repository

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.TwoFaServer
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure
import ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftFailure

/** The two-factor calls go to the host that the Config names, and the server's answers become domain results and failures. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    @Test
    fun sessionIsStartedCheckedAndItsRulesMapped() = runBlocking {
        TwoFaServer().use { server ->
            val config = Config("p1", server.host, "token", true, null)
            val repository = AnalyticsDependencies(ApplicationProvider.getApplicationContext(), config, 6).authRepository()

            assertEquals(listOf(SessionType.SMS, SessionType.EMAIL, SessionType.PHONE_CALL),
                repository.getAuthContext("p1").getOrThrow().availableSessionOptions)
            val session = repository.startAuthSession("p1", SessionType.SMS).getOrThrow() as SessionSms
            // The code length of 4 comes from the server's default code "1234".
            assertEquals("+7 900 000-00-00" to 4, session.phone to session.codeLength)
            // Three wrong checks move the server from 3 to 2 to 1 to 0 attempts, giving
            // INVALID_SECRET, INVALID_SECRET, then NO_ATTEMPTS_LEFT.
            assertEquals(InvalidSecretFailure.INSTANCE, repository.checkAuthSession("p1", "0000").exceptionOrNull())
            assertEquals(InvalidSecretFailure.INSTANCE, repository.checkAuthSession("p1", "0000").exceptionOrNull())
            assertEquals(NoAttemptsLeftFailure.INSTANCE, repository.checkAuthSession("p1", "0000").exceptionOrNull())
            // The right code still succeeds after attempts run out, since the server's secret
            // branch comes first. The result is the authProcessId.
            assertEquals("p1", repository.checkAuthSession("p1", "1234").getOrThrow())
            // The body is compact JSON with authProcessId before secret; the server's raw-text
            // match depends on that form.
            assertEquals("/auth/session/check {\"authProcessId\":\"p1\",\"secret\":\"1234\"}", server.requests.last())
        }
    }
}
