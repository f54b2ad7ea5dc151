// Stand-in for the payment service (not rebuilt): a local HTTP server on 127.0.0.1 that keeps
// payments by token and the user's linked cards, offers the wallet, a bank card, SBP and the linked
// cards for a sum, lists the SBP banks it was given, and answers every payment as unpaid.
package ru.evtatia.sdk.kassa.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class PaymentServiceStandIn(private val banks: Map<String, String>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Token to status; a payment starts, and here stays, unpaid ("pending"). */
    val payments = HashMap<String, String>()

    /** Binding id to the linked card's title. */
    val linkedCards = LinkedHashMap<String, String>()

    val host: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/sbp/banks") { exchange ->
            val token = exchange.requestURI.query.orEmpty().substringAfter("token=", "")
            if (URLDecoder.decode(token, "UTF-8") !in payments) return@createContext answer(exchange, 404, "{}")
            answer(exchange, 200, banks.entries.joinToString(",", """{"banks":[""", "]}") { """{"id":"${it.key}","name":"${it.value}"}""" })
        }
        server.createContext("/payments/") { exchange ->
            val token = URLDecoder.decode(exchange.requestURI.path.removePrefix("/payments/").substringBefore('/'), "UTF-8")
            val status = payments[token] ?: return@createContext answer(exchange, 404, "{}")
            answer(exchange, 200, """{"status":"$status"}""")
        }
        server.createContext("/payment_options") { exchange ->
            val options = listOf("wallet" to "Wallet", "bank_card" to "Bank card", "sbp" to "SBP")
                .map { """{"id":"${it.first}","title":"${it.second}"}""" } +
                linkedCards.map { """{"id":"linked_card","title":"${it.value}","bindingId":"${it.key}"}""" }
            answer(exchange, 200, options.joinToString(",", """{"options":[""", "]}"))
        }
        server.createContext("/bindings/") { exchange ->
            val id = URLDecoder.decode(exchange.requestURI.path.removePrefix("/bindings/"), "UTF-8")
            val removed = exchange.requestMethod == "DELETE" && linkedCards.remove(id) != null
            answer(exchange, if (removed) 200 else 404, "{}")
        }
        server.start()
    }

    fun createPayment(token: String) {
        payments[token] = "pending"
    }

    private fun answer(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
