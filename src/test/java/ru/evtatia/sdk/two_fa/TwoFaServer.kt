/*
 * Runs an in-process HTTP server on a loopback port the OS picks and answers the two-factor
 * endpoints with canned JSON, so repository and store tests make real HTTP calls. A single handler
 * records each request, routes by path, and treats the body of any other path as a secret check. A
 * body holding the expected code succeeds; any other body lowers attemptsLeft and returns a rule
 * violation. The test and the server thread share the mutable fields: tests flip contextFails, or
 * read type and requests, between calls. Tests call close through use to free the port.
 */
package ru.evtatia.sdk.two_fa

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * A local stand-in of the account API's two-factor methods on 127.0.0.1: one process whose
 * session accepts [code], with three attempts, offering [options].
 */
class TwoFaServer(val code: String = "1234", val options: List<String> = listOf("SMS", "EMAIL", "PHONE_CALL")) : AutoCloseable {
    /**
     * Decremented before it is compared. Starting at 3, three wrong codes give INVALID_SECRET (2),
     * INVALID_SECRET (1), then NO_ATTEMPTS_LEFT (0). session() also reports it.
     */
    var attemptsLeft = 3
    /**
     * Each session start overwrites it with the request's type, and session() echoes it back.
     */
    var type = "SMS"
    var contextFails = false
    /**
     * Each entry is the path, one space and the raw body, in arrival order.
     */
    val requests = mutableListOf<String>()
    /**
     * Port 0 lets the OS choose a free port, and backlog 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val host get() = "http://127.0.0.1:${server.address.port}/"

    /**
     * Rebuilt on every call, so codeLength follows code (4 for "1234") and type and attemptsLeft
     * show the current state.
     */
    private fun session() = """{"type":"$type","validUntil":"2030-01-01T00:00:00Z","nextAvailableFrom":"2020-01-01T00:00:00Z",""" +
        """"codeLength":${code.length},"attemptsLeft":$attemptsLeft,"phone":"+7 900 000-00-00","email":"user@example.org"}"""

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += exchange.requestURI.path + " " + body
            // Branch order matters. The failing-context branch must come before the normal context
            // branch. The secret check applies only to paths that no earlier branch matched.
            val (status, answer) = when {
                exchange.requestURI.path.startsWith("/auth/context/") && contextFails ->
                    401 to """{"type":"AuthenticationTokenError"}"""
                exchange.requestURI.path.startsWith("/auth/context/") ->
                    200 to """{"authProcessId":"p1","context":{"authStatus":"PENDING","availableSessionOptions":[${options.joinToString { "\"$it\"" }}]}}"""
                exchange.requestURI.path == "/auth/session/start" -> {
                    // The !! throws inside the handler if the start body has no "type" string
                    // field, so that request gets no normal answer.
                    type = Regex("\"type\":\"(\\w+)\"").find(body)!!.groupValues[1]
                    200 to session()
                }
                // Matched on raw text, so the client must send exactly "secret":"<code>" with no
                // spaces.
                body.contains("\"secret\":\"$code\"") -> 200 to """{"authProcessId":"p1"}"""
                else -> 422 to """{"type":"RuleViolation","rule":"${if (--attemptsLeft > 0) "INVALID_SECRET" else "NO_ATTEMPTS_LEFT"}"}"""
            }
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is known beforehand, so the response goes out with a fixed content
            // length.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Started in init, so host is usable as soon as the object is constructed.
        server.start()
    }

    override fun close() = server.stop(0)
}
