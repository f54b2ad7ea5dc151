/*
 * Drives AuthEntryActivity through the Robolectric and Compose test rules against a local
 * HttpServer. It checks that the later sign-in steps (account choice, enrollment, registration and
 * the profile's nickname change) show their screens and finish with the expected result. The
 * server records each request path and body in requests and answers from the answers map by exact
 * path. A test therefore steers the flow by putting or replacing entries before or during a run.
 * Each test launches through open(), usually passes the login screen with signIn(), and then
 * asserts on the activity's result extras and on the recorded requests.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 21: the sign-in's later screens show and move on by the router as the stand-in server answers. */
@RunWith(RobolectricTestRunner::class)
class SignInStepsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each request the server receives, stored as its path, a space and its body. The server
     * thread appends under this list's own lock, and the polling check in the enrollment test
     * takes the same lock.
     */
    private val requests = mutableListOf<String>()
    /**
     * Maps a path to the JSON body sent back for it. It is a ConcurrentHashMap because tests
     * replace entries on the test thread while the server thread reads them. The defaults give the
     * account-choice flow: the start call, the login moving to ChooseAccount with u1 and u2, the
     * pick succeeding with token-2, and the account lookup returning u2 with an e-mail.
     */
    private val answers = java.util.concurrent.ConcurrentHashMap(mapOf(
        "/api/v2/login" to """{"process":{"step":"EnterLogin","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}""",
        "/api/v2/login/p1/login" to """{"process":{"step":"ChooseAccount","id":"p1","expireAt":"2030-01-01T00:00:00+03:00",
            "accounts":[{"uid":"u1","title":"Farm one"},{"uid":"u2","title":"Farm two","services":["Game"]}]}}""",
        "/api/v2/login/p1/account" to """{"process":{"step":"Success","id":"p1","accessToken":"token-2"}}""",
        "/api/v2/account" to """{"account":{"uid":"u2","title":"Farm two","email":"user@example.com"}}"""
    ))
    /**
     * Port 0 lets the system choose a free port, which open() reads back through
     * server.address.port. A backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(requests) { requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString() }
            // A path with no entry gets an empty error object, and the next line pairs it with
            // status 404.
            val bytes = (answers[exchange.requestURI.path] ?: """{"error":{}}""").toByteArray()
            exchange.sendResponseHeaders(if (answers[exchange.requestURI.path] != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // The server starts as the test instance is built, and stop() shuts it down after each
        // test.
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Runs the main-looper tasks due within the next 20 ms of Robolectric's clock. The wait loops
     * call it on every poll so that posted UI work keeps moving.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

    /**
     * Polls for up to 5 seconds, idling the looper each time, until at least one node has exactly
     * this text.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { idle(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Captures the activity, waits for the first screen, types the login and presses Continue.
     * This sends the start and login calls, which is why the first test drops two requests before
     * comparing.
     */
    private fun signIn(scenario: ActivityScenario<AuthEntryActivity>): AuthEntryActivity {
        lateinit var activity: AuthEntryActivity
        scenario.onActivity { activity = it }
        waitFor("Sign in")
        compose.onNodeWithText("Phone or e-mail").performTextInput("user@example.com")
        compose.onNodeWithText("Continue").performClick()
        return activity
    }

    /**
     * Builds the auth intent through EvtaTiaAuth.auth with a Config aimed at the local server;
     * autoEnroll and token pass straight into it. Launching for result lets tests read resultCode
     * and resultData.
     */
    private fun open(autoEnroll: Boolean = false, token: String? = null) = ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(
        ApplicationProvider.getApplicationContext<Context>(),
        Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}", enableAutoEnrollment = autoEnroll, accessToken = token)
    ))

    @Test
    fun theChosenAccountSignsInAndItsTokenReturns() {
        open().use { scenario ->
            val activity = signIn(scenario)
            waitFor("Choose the account to sign in to")
            // put returns the previous success answer, kept here for restoring. Until then the
            // pick gets a ContactTechnicalSupport error, and the screen shows the support message.
            val account = answers.put("/api/v2/login/p1/account", """{"error":{"type":"ContactTechnicalSupport"}}""")!!
            compose.onNodeWithText("Farm two").performClick()
            waitFor("Please write to the support service")
            // With the success answer back, the second click on the same account goes through.
            answers["/api/v2/login/p1/account"] = account
            compose.onNodeWithText("Farm two").performClick()
            // Waits until the activity has set its result and begun finishing.
            compose.waitUntil(5_000) { idle(); activity.isFinishing }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals("token-2", scenario.result.resultData.getStringExtra(EvtaTiaAuth.EXTRA_ACCESS_TOKEN))
            // userHasEmail is expected to be true because the account answer carries an email
            // field.
            assertEquals(true, activity.resultData.userHasEmail)
        }
        // The request body the client sends when it picks u2.
        val pick = "/api/v2/login/p1/account {\"selectedAccount\":\"u2\"}"
        // After the start and login calls, both picks send u2, and then the account lookup sends
        // the issued token-2.
        assertEquals(listOf(pick, pick, "/api/v2/account {\"token\":\"token-2\"}"), requests.drop(2))
    }

    @Test
    fun anUnknownLoginEnrollsOnceTheTermsAreAcceptedAndTheTokenIsAcquired() {
        // The login now fails with AccountNotFound, and with autoEnroll on the test expects the
        // enrollment step next.
        answers["/api/v2/login/p1/login"] = """{"error":{"type":"AccountNotFound"}}"""
        answers["/api/v2/login/p1/enrollment"] = """{"process":{"id":"e1","step":"AcceptTerms"}}"""
        // The first terms answers are ProcessingRequest with a retryAfter, so the terms call is
        // expected to be sent again.
        answers["/api/v2/enrollment/e1/terms"] = """{"error":{"type":"ProcessingRequest","retryAfter":10}}"""
        answers["/api/v2/enrollment/e1/authorization"] = """{"process":{"step":"Success","accessToken":"token-3"}}"""
        open(autoEnroll = true).use { scenario ->
            val activity = signIn(scenario)
            waitFor("Terms of use")
            compose.onNodeWithText("Accept").performClick()
            // Waits until the terms call has been recorded twice, which shows the client retried
            // after ProcessingRequest.
            compose.waitUntil(5_000) { idle(); synchronized(requests) { requests.count { it.startsWith("/api/v2/enrollment/e1/terms") } == 2 } }
            // From here on the terms call succeeds, so a later attempt moves on to authorization,
            // which returns token-3.
            answers["/api/v2/enrollment/e1/terms"] = """{"process":{"id":"e1","step":"Success"}}"""
            compose.waitUntil(5_000) { idle(); activity.isFinishing }
            assertEquals("token-3", scenario.result.resultData.getStringExtra(EvtaTiaAuth.EXTRA_ACCESS_TOKEN))
            // The process type extra tells the caller the token came from an enrollment.
            assertEquals("ENROLLMENT", scenario.result.resultData.getStringExtra(EvtaTiaAuth.EXTRA_PROCESS_TYPE))
        }
    }

    @Test
    fun anOutsideAccountJoinedToNoneRegistersANewOne() {
        // The login ends in a Failure step whose error says the outside account is linked to none.
        // The screen then offers to create an account.
        answers["/api/v2/login/p1/login"] = """{"process":{"step":"Failure","id":"p1","error":{"type":"OauthAccountNotConnected","service":"Esia","phone":"+7 900 000-00-01"}}}"""
        // The registration answer is an immediate Success carrying token-4.
        answers["/api/v2/registration"] = """{"process":{"step":"Success","id":"r1","addToBackStack":true,"accessToken":"token-4"}}"""
        open().use { scenario ->
            val activity = signIn(scenario)
            waitFor("Your Gosuslugi account is not linked yet")
            compose.onNodeWithText("Create an account").performClick()
            compose.waitUntil(5_000) { idle(); activity.isFinishing }
            assertEquals("token-4", scenario.result.resultData.getStringExtra(EvtaTiaAuth.EXTRA_ACCESS_TOKEN))
            assertEquals("REGISTRATION", scenario.result.resultData.getStringExtra(EvtaTiaAuth.EXTRA_PROCESS_TYPE))
        }
        // The registration request must carry the login process id p1.
        assertEquals(true, requests.any { it.startsWith("/api/v2/registration ") && "p1" in it })
    }

    @Test
    fun aSignedInCallerRenamesItsAccountFromTheProfile() {
        // The first rename fails with IllegalParameters naming value, which the screen shows as an
        // unusable-nickname error.
        answers["/api/v2/account/nickname"] = """{"error":{"type":"IllegalParameters","parameterNames":["value"]}}"""
        // With an access token given, the activity opens the profile instead of the login. The
        // profile shows the account from the default /api/v2/account answer, whose title is Farm
        // two.
        open(token = "token-9").use { scenario ->
            lateinit var activity: AuthEntryActivity
            scenario.onActivity { activity = it }
            waitFor("Farm two")
            compose.onNodeWithText("Change the nickname").performClick()
            waitFor("Nickname")
            // The field is found by its prefilled nickname, and the typed "!" lands before it,
            // giving the "!Farm two" checked at the end.
            compose.onNodeWithText("Farm two").performTextInput("!")
            compose.onNodeWithText("Continue").performClick()
            waitFor("This nickname can't be used")
            // The nickname call now returns the renamed account, so the profile should show
            // Farmer.
            answers["/api/v2/account/nickname"] = """{"account":{"uid":"u2","title":"Farmer","email":"user@example.com"}}"""
            compose.onNodeWithText("Continue").performClick()
            waitFor("Your nickname is changed")
            compose.onNodeWithText("Farmer").assertExists()
            assertEquals(true, activity.resultData.userAccountWasUpdated)
        }
        // The last nickname request carries the caller's token-9 and the edited value.
        assertEquals("/api/v2/account/nickname {\"token\":\"token-9\",\"value\":\"!Farm two\"}", requests.last { "nickname" in it })
    }
}
