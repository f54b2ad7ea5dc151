/*
 * Checks the store client's login against a local HttpServer on a free port that answers
 * /v1/oauth2/token. A body containing password=secret gets 200 with an access token, and any other
 * body gets 401 with a message. Each test points StoreClient.e at that server and calls
 * StoreClient.z with a SessionTracker holding a username and password. It then checks either the
 * recorded request bodies or, after a failure, the toast that LoginFailedToast shows.
 */
package com.unity.udp.udpsandbox

import app.base.SessionTracker
import com.google.android.play.core.assetpacks.t_2
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

/** The store sandbox's login (token request) against a stand-in of its store server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class StoreLoginTest {

    /**
     * Every request body the handler has read, in arrival order; the first test expects exactly
     * one entry.
     */
    private val bodies = mutableListOf<String>()
    /**
     * Port 0 lets the OS pick a free port, read back through server.address.port; JUnit builds a
     * new test instance per test, so each test gets its own started server and an empty bodies
     * list.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/v1/oauth2/token") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            bodies.add(body)
            // This is a substring test, so any form that contains password=secret succeeds, while
            // "wrong" gets the 401 answer.
            val ok = "password=secret" in body
            val answer = (if (ok) """{"access_token":"t1"}""" else """{"message":"invalid username or password"}""").toByteArray()
            // The declared length is the answer's byte count, so the client can read the whole
            // body before the stream closes.
            exchange.sendResponseHeaders(if (ok) 200 else 401, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    /**
     * Stopping with no delay frees the port and handler thread as soon as each test ends.
     */
    @After
    fun stop() = server.stop(0)

    private fun login(password: String) {
        // The token path is the client's host setting, which q() would prefix with the store server's URL.
        StoreClient.e = "http://127.0.0.1:${server.address.port}/v1/oauth2/token"
        StoreClient.z(SessionTracker().apply { fields["username"] = "player"; fields["password"] = password })
    }

    @Test
    fun tokenRequestSendsTheSessionForm() {
        login("secret")
        assertEquals(listOf("username=player&password=secret"), bodies)
    }

    @Test
    fun failedLoginShowsTheServersMessage() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        try {
            // The 401 is expected to surface as a RuntimeException; if login returns, fail()
            // throws an AssertionError, which is not a RuntimeException and so escapes the catch
            // and fails the test.
            login("wrong")
            fail()
        } catch (failure: RuntimeException) {
            // The caught failure and a t_2 whose f is the activity go to LoginFailedToast, and the
            // toast must read "Login Failed: " followed by the server's message field.
            LoginFailedToast(failure, t_2().apply { f = screen }).run()
        }
        assertEquals("Login Failed: invalid username or password", ShadowToast.getTextOfLatestToast())
    }
}
