/*
 * Runs the social sign-in round trip for two services. The local server answers by path from a
 * concurrent map, returns an error body for unknown paths, and logs every request. signIn sets the
 * login answer to an EnterOauthCode step for the given service and launches auth, then takes the
 * intent the entry activity starts for result and builds that activity by hand with Robolectric.
 * It reads the page that activity opens, gives it the return deep link, hands its result back to
 * the entry activity, and checks the final access token. It returns the OAuth request and the
 * opened page, so each test can check how its service's code or token is sent.
 */
package ru.evtatia.sdk.auth.socialAccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth

/** Job 22: the loading step opens the Sber ID / VK ID round-trip, and what it returns goes to the login's OAuth step. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val requests = mutableListOf<String>()
    /**
     * A concurrent map because signIn writes the login answer on the test thread while the handler
     * thread reads it.
     */
    private val answers = java.util.concurrent.ConcurrentHashMap(mapOf(
        "/api/v2/login/p1/oauth" to """{"process":{"step":"Success","id":"p1","accessToken":"token-5"}}""",
        "/api/v2/account" to """{"account":{"uid":"u1"}}"""
    ))
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(requests) { requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString() }
            // Any unmatched path gets an error object with no type.
            val bytes = (answers[exchange.requestURI.path] ?: """{"error":{}}""").toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /** Signs in through [service]'s activity, whose browser page returns [back]; gives the OAuth step's request and the page opened. */
    private fun signIn(service: String, back: String): Pair<String, String> {
        // This is set on each call before launch, because the first login reply decides which
        // service's activity is started.
        answers["/api/v2/login"] = """{"process":{"step":"EnterOauthCode","id":"p1","oauthService":"$service",
            "oauthCodeParameters":{"service":"$service","authorizationUrl":"https://id.example/auth?client_id=7","redirectUri":"https://app.example/back"}}}"""
        val config = Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}")
        lateinit var page: String
        ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(ApplicationProvider.getApplicationContext<Context>(), config)).use { scenario ->
            lateinit var activity: AuthEntryActivity
            scenario.onActivity { activity = it }
            // The social activity is started after the login reply is handled on the main looper,
            // so each poll idles the looper until a started-for-result intent is queued.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).peekNextStartedActivityForResult() != null }
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup()
            // The page launch is a plain startActivity, so its data string is the URL built from
            // authorizationUrl.
            page = shadowOf(controller.get()).nextStartedActivity.dataString!!
            // Simulates the browser returning to the app with the deep link, which carries the
            // code or payload.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back)))
            val social = shadowOf(controller.get())
            // The entry activity does not get the separately built activity's result on its own,
            // so the result code and intent are handed over with receiveResult.
            scenario.onActivity { shadowOf(it).receiveResult(started, social.resultCode, social.resultIntent) }
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
            // The oauth answer is a Success step with accessToken "token-5", so the entry activity
            // is expected to finish with that token in its result extra.
            assertEquals("token-5", scenario.result.resultData.getStringExtra(EvtaTiaAuth.EXTRA_ACCESS_TOKEN))
        }
        // first throws NoSuchElementException if no OAuth request was logged.
        return synchronized(requests) { requests.first { it.startsWith("/api/v2/login/p1/oauth") } } to page
    }

    @Test
    fun sberIdsCodeSignsIn() {
        val back = "com.jalrorel.game.free.superfarmers.sberid://oauth"
        val (oauth, page) = signIn("Sber", "$back?code=c1&state=s")
        // For "Sber", the opened page is authorizationUrl with the encoded deep link appended as
        // redirect_uri, not the server's redirectUri.
        assertEquals("https://id.example/auth?client_id=7&redirect_uri=" + Uri.encode(back), page)
        // The code from the deep link's query is sent together with the link stripped of its query
        // as redirectUri.
        assertEquals("""/api/v2/login/p1/oauth {"code":"c1","redirectUri":"$back"}""", oauth)
    }

    @Test
    fun vkIdsSilentTokenSignsIn() {
        // The "Vk" return carries a URL-encoded JSON payload; its token and uuid are expected back
        // as the silentToken and uuid fields.
        val payload = Uri.encode("""{"type":"silent_token","token":"t9","uuid":"u9"}""")
        val (oauth, page) = signIn("Vk", "com.jalrorel.game.free.superfarmers.vkid://oauth?payload=$payload")
        assertEquals("silent_token", Uri.parse(page).getQueryParameter("response_type"))
        assertEquals("""/api/v2/login/p1/oauth {"silentToken":"t9","uuid":"u9","redirectUri":"com.jalrorel.game.free.superfarmers.vkid://oauth"}""", oauth)
    }
}
