/*
 * Fetches the SBP bank list and starts the payment's SBP confirmation over HTTP, turning each
 * answer into a BankListAction for the bank-list store. Both public methods go through call. It
 * runs the request on the IO dispatcher, treats any status but 200 as an error, and turns every
 * caught exception into BankListFailed. A failed request therefore comes back as a value rather
 * than as a thrown exception.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankDetailsLoaded
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListFailed
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListLoaded

/** Asks the payment service at [host] for the SBP banks and the payment's confirmation. */
class PaymentServiceBankRepository(private val host: String) : BankRepository {

    /**
     * The token is URL-encoded into the query. Banks are read from the top-level banks array. If
     * that array is missing, Jackson's path gives a missing node that maps to an empty list, and a
     * missing id or name becomes an empty string through asText.
     */
    override suspend fun loadBankList(token: String): BankListAction = call("GET", "/sbp/banks?token=${encode(token)}") { body ->
        BankListLoaded(Serializer.jacksonObjectMapper.readTree(body).path("banks").map { BankItem(it.path("id").asText(), it.path("name").asText()) })
    }

    /**
     * The response body is never read, so a 200 alone yields BankDetailsLoaded.
     */
    override suspend fun loadBankDetails(token: String): BankListAction = call("POST", "/payments/${encode(token)}/sbp") { BankDetailsLoaded }

    private suspend fun call(method: String, path: String, read: (String) -> BankListAction): BankListAction =
        withContext(Dispatchers.IO) {
            try {
                val connection = URL(host + path).openConnection() as HttpURLConnection
                connection.requestMethod = method
                // A POST with no body still declares output with a fixed length of zero, so the
                // request is sent with an empty body of known length.
                if (method == "POST") connection.doOutput = true.also { connection.setFixedLengthStreamingMode(0) }
                try {
                    // Any status other than 200 is thrown here and ends as BankListFailed,
                    // including other 2xx codes such as 201 or 204.
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) error("HTTP ${connection.responseCode}")
                    read(connection.inputStream.bufferedReader().readText())
                } finally {
                    // This runs whether read succeeds or throws, so the connection is released
                    // before the outer catch maps the error.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                BankListFailed(e)
            }
        }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
