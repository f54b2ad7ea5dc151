// Stand-in for the bank's payment gateway (not rebuilt): a local HTTP server on 127.0.0.1 that
// answers the SDK's payment API (app.spay.PaymentApi): it opens a session for an order (bank
// invoice) it knows, lists the user's cards it was given with the merchant and the order's amount, and answers every payment as unpaid
// unless the caller approves payments.
package spay.sdk.stub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class PaymentGatewayStandIn(
    private val cards: List<Map<String, Any?>>,
    private val merchantName: String = "Shop",
    /** The order's amount in kopecks, in roubles. */
    private val orderAmount: Long = 150000,
) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val gson = Gson()

    /** Bank invoice id to whether it is paid. */
    val orders = HashMap<String, Boolean>()

    /** Session id to the order it pays. */
    val sessions = HashMap<String, String>()

    /** Whether the gateway no longer serves the SDK's version: it then opens no session; served unless the caller sets it. */
    var sdkVersionDeprecated = false

    /** The bank's user that sessions are signed in as (userInfo); none unless the caller sets it. */
    var userInfo: Map<String, Any?>? = null

    /** The SDK's remote configuration (remoteConfigAndroidv4); none unless the caller sets it. */
    var remoteConfig: Map<String, Any?>? = null

    /** Whether the SDK's token was revoked (the user logged out). */
    var revoked = false

    /** Whether a payment goes through; unpaid (false) unless the caller sets it. */
    var approvePayments = false

    /**
     * The fraud monitor's verdict (fraudMonCheckResult) that stops every payment that the user has not
     * confirmed as genuine (privateInfo); none unless the caller sets it.
     */
    var fraudCheck: Map<String, Any?>? = null

    /** The order's pay-in-parts plan (paymentPlanBnpl); none unless the caller sets it. */
    var paymentPlan: Map<String, Any?>? = null

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        route("/sdk-gateway/v1/sessionId") { body ->
            if (sdkVersionDeprecated) return@route 400 to mapOf("errorCode" to "SDK_VERSION_DEPRECATED")
            val order = body["orderId"] as? String
            if (order !in orders) return@route 404 to mapOf("errorCode" to "ORDER_NOT_FOUND")
            val session = "s${sessions.size + 1}"
            sessions[session] = order!!
            200 to mapOf("sessionId" to session, "deeplink" to "bank.test/auth?session=$session", "userInfo" to userInfo)
        }
        route("/sdk-gateway/v3/listCards") { body ->
            if (body["sessionId"] !in sessions) return@route 401 to mapOf("errorCode" to "SESSION_NOT_FOUND")
            200 to mapOf(
                "paymentToolInfo" to mapOf("toolList" to cards),
                "merchantInfo" to mapOf("merchantName" to merchantName),
                "orderInfo" to mapOf("orderAmount" to mapOf("amount" to orderAmount, "currency" to "₽")),
            )
        }
        route("/sdk-gateway/v2/payOnline") { body ->
            val order = sessions[body["sessionId"]] ?: return@route 401 to mapOf("errorCode" to "SESSION_NOT_FOUND")
            if (cards.none { it["paymentId"] == body["paymentId"] }) return@route 400 to mapOf("errorCode" to "TOOL_NOT_FOUND")
            val confirmed = (body["privateInfo"] as? Map<*, *>)?.get("status") == "CONFIRMED_GENUINE"
            if (!confirmed) fraudCheck?.let { return@route 400 to mapOf("errorCode" to "FRAUD_MONITORING", "fraudMonCheckResult" to it) }
            if (!approvePayments) return@route 402 to mapOf("errorCode" to "PAYMENT_DECLINED")
            orders[order] = true
            200 to emptyMap<String, Any>()
        }
        profileRoutes()
        server.start()
    }

    /**
     * The profile's calls: the remote configuration (404 when none) and the log-out (revoking the SDK's token);
     * and the order's pay-in-parts plan.
     */
    private fun profileRoutes() {
        route("/sdk-gateway/v1/remoteConfigAndroidv4") { _ -> remoteConfig?.let { 200 to it } ?: (404 to mapOf("errorCode" to "NOT_FOUND")) }
        route("/sdk-gateway/v2/paymentPlanBnpl") { body ->
            if (body["sessionId"] !in sessions) return@route 401 to mapOf("errorCode" to "SESSION_NOT_FOUND")
            paymentPlan?.let { 200 to it } ?: (404 to mapOf("errorCode" to "NOT_FOUND"))
        }
        route("/sdk-gateway/v1/revokeTokenSdk") { _ -> revoked = true; 200 to emptyMap<String, Any>() }
    }

    private fun route(path: String, handle: (Map<String, Any?>) -> Pair<Int, Any>) {
        server.createContext(path) { exchange ->
            @Suppress("UNCHECKED_CAST")
            val body = gson.fromJson(exchange.requestBody.reader().readText(), Map::class.java) as Map<String, Any?>? ?: emptyMap()
            val (code, answer) = handle(body)
            answer(exchange, code, gson.toJson(answer))
        }
    }

    private fun answer(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
