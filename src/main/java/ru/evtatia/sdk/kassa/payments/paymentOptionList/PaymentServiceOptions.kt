/*
 * Fetches the payment options for a sum and deletes a card binding over HTTP, returning the
 * OptionListAction values that the option-list store reduces. Both go through call, which runs on
 * the IO dispatcher, treats any status but 200 as an error, and turns every caught exception into
 * OptionsFailed.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionModel

/** The payment service at [host]: the options for a sum, and unbinding a linked card. */
class PaymentServiceOptions(private val host: String) : AmountFetcher, UnbindUseCase {

    /**
     * The amount is sent in plain notation, so 1E+3 goes out as 1000. Each bindingId is read with
     * textValue, which gives null when the field is absent or not a string. Only options with a
     * text bindingId are later offered for unbinding.
     */
    override suspend fun fetch(amount: BigDecimal, id: String?): OptionListAction =
        call("GET", "/payment_options?amount=${amount.toPlainString()}") { body ->
            val options = Serializer.jacksonObjectMapper.readTree(body).path("options").map {
                PaymentOptionModel(it.path("id").asText(), it.path("title").asText(), it.path("bindingId").textValue())
            }
            // A non-null id keeps only the option with that id. If none matches, the result is
            // still OptionsLoaded, but with an empty list.
            OptionsLoaded(options.filter { id == null || it.id == id })
        }

    /**
     * A null bindingId becomes the empty string, both in the request path and in the Unbound
     * action.
     */
    override suspend fun execute(bindingId: String?): OptionListAction =
        call("DELETE", "/bindings/${URLEncoder.encode(bindingId.orEmpty(), "UTF-8")}") { Unbound(bindingId.orEmpty()) }

    private suspend fun call(method: String, path: String, read: (String) -> OptionListAction): OptionListAction =
        withContext(Dispatchers.IO) {
            try {
                val connection = URL(host + path).openConnection() as HttpURLConnection
                connection.requestMethod = method
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) error("HTTP ${connection.responseCode}")
                    read(connection.inputStream.bufferedReader().readText())
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                OptionsFailed(e)
            }
        }
}
