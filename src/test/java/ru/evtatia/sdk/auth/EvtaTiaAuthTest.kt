package ru.evtatia.sdk.auth

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 21: the host app's auth(context, config) opens the sign-in screens at loading. */
@RunWith(RobolectricTestRunner::class)
class EvtaTiaAuthTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun authOpensTheSignInScreens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = Config("client-1", apiHost = "http://127.0.0.1:1")
        ActivityScenario.launch<AuthEntryActivity>(EvtaTiaAuth.auth(context, config)).use { scenario ->
            scenario.onActivity { assertEquals(config, it.n.value) }
            compose.onNodeWithText("Loading…").assertExists()
        }
    }
}
