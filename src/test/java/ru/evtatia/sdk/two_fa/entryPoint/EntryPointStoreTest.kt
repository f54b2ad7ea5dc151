/*
 * Checks the entry-point store's context loading against a TwoFaServer whose options include a
 * value with no matching SessionType. With contextFails set, the context call gets 401
 * AuthenticationTokenError, and the store keeps it as InitialError holding InvalidTokenFailure2.
 * After the flag is cleared, a restart puts the state back to Init and emits navigation with only
 * SMS and PHONE_CALL. So the unknown option is dropped and does not fail the load.
 */
package ru.evtatia.sdk.two_fa.entryPoint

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
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointDependencies
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.AuthTypeState
import ru.evtatia.sdk.two_fa.exception.InvalidTokenFailure2

/** The entry point shows a failed context load, restarts it, and offers the ways the server allows. */
@RunWith(RobolectricTestRunner::class)
class EntryPointStoreTest {
    @Test
    fun failedLoadRestartsThenOffersAllowedWays() = TwoFaServer(options = listOf("SMS", "PHONE_CALL", "SOMETHING_NEW")).use { server ->
        val config = Config("p1", server.host, "token", true, null)
        val dependencies = EntryPointDependencies(AnalyticsDependencies(ApplicationProvider.getApplicationContext(), config, 6).authRepository())
        val store = EntryPointDependencies.store(EntryPoint.State.Init("p1"), dependencies)
        fun send(action: EntryPoint.Action) = store.actions.accept(action).also { shadowOf(Looper.getMainLooper()).idle() }
        // Set before the first action so the first context request fails.
        server.contextFails = true

        send(EntryPoint.Action.LoadingContext)
        assertEquals(EntryPoint.State.InitialError("p1", InvalidTokenFailure2.INSTANCE), store.states.value)
        // Cleared before the restart so the second context request succeeds.
        server.contextFails = false
        send(EntryPoint.Action.RestartLoadingContext)
        // After a successful load the state returns to Init, and the result travels as an effect
        // instead.
        assertEquals(EntryPoint.State.Init("p1"), store.states.value)
        assertEquals(
            EntryPoint.Effect.NavigateToConfirmation(listOf(AuthTypeState(SessionType.SMS), AuthTypeState(SessionType.PHONE_CALL))),
            store.effects.tryReceive().getOrNull()
        )
    }
}
