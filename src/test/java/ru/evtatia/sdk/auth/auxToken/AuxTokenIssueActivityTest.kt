/*
 * Launches AuxTokenIssueActivity directly with a Config, the asked scopes and the asking client's
 * id as intent extras. It runs against a local server that answers each issue call with the same
 * aux token body and a status the test sets. The last request body the server received is kept in
 * request. After clicking Allow, a test checks that body and the activity's result. One test
 * covers the granted path and the scope filtering; the other sets status 500 and checks that the
 * error shows while the activity stays open.
 */
package ru.evtatia.sdk.auth.auxToken

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth

/** Job 24: the aux token screen shows the scopes another client asks for and, on "Allow", returns the issued token. */
@RunWith(RobolectricTestRunner::class)
class AuxTokenIssueActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Overwritten by each issue call on the server thread and read by the test after waiting for
     * the activity.
     */
    private var request = ""
    /**
     * Read when answering, so setting it before launch applies to every call in that test.
     */
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/v2/auxToken/issue") { exchange ->
            request = exchange.requestBody.readBytes().decodeToString()
            // The same body is sent even with status 500, so the client must judge the outcome by
            // the status.
            val bytes = """{"auxToken":"aux-1"}""".toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Builds the activity's intent by hand with the config, scopes and client id extras, using the
     * key strings the activity reads.
     */
    private fun launch(): ActivityScenario<AuxTokenIssueActivity> {
        val config = Config("host-app", apiHost = "http://127.0.0.1:${server.address.port}", accessToken = "user-token")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AuxTokenIssueActivity::class.java)
            .putExtra(EvtaTiaAuth.EXTRA_CONFIG, config)
            .putExtra("ru.evtatia.sdk.auth.auxToken.SCOPES", arrayOf("profile:read", "malformed", "a:b:c", "payments:write"))
            .putExtra("ru.evtatia.sdk.auth.auxToken.AUTH_CENTER_CLIENT_ID", "other-client")
        // Launched for result so the test can read the returned code and aux token.
        return ActivityScenario.launchActivityForResult(intent)
    }

    @Test
    fun grantsTheAskedScopesAndReturnsTheToken() {
        launch().use { scenario ->
            compose.onNodeWithText("other-client asks for access:").assertExists()
            compose.onNodeWithText("profile:read").assertExists()
            compose.onNodeWithText("payments:write").assertExists()
            lateinit var activity: AuxTokenIssueActivity
            scenario.onActivity { activity = it }
            compose.onNodeWithText("Allow").performClick()
            // Polls with a full looper idle until the activity is finishing after the issue call
            // returns.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
            assertTrue(request.contains("\"token\":\"user-token\""))
            // The request keeps the order of the accepted scopes.
            assertTrue(request.contains("\"scopes\":[\"profile:read\",\"payments:write\"]"))
            assertTrue(request.contains("\"authCenterClientId\":\"other-client\""))
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // The issued token comes back under the plain "auxToken" extra key.
            assertEquals("aux-1", scenario.result.resultData.getStringExtra("auxToken"))
        }
    }

    @Test
    fun aRefusalIsShownAndTheScreenStaysOpen() {
        // A server error must produce the generic message and no result.
        status = 500
        launch().use { scenario ->
            compose.onNodeWithText("Allow").performClick()
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("Something went wrong. Please try again later")).fetchSemanticsNodes().isNotEmpty() }
            // The activity must still be open after the failed call.
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }
}
