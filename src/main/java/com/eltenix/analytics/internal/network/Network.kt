/*
 * Builds and sends POST requests over HttpURLConnection. post returns a builder that collects
 * query parameters, content and a request id. build fixes the URL and returns a request whose send
 * opens a new connection on every call. Results come back as Response values: the body for a 2xx
 * status, DoNotRetryIdentification for a 403 on an identification URL, ResponseError for any other
 * status, and ResponseDataReadError for any IOException.
 */
package com.eltenix.analytics.internal.network

import android.net.Uri
import com.eltenix.analytics.internal.backend.repository.contentbuilder.IRequestContent
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** HTTP POST over HttpURLConnection. */
internal class Network(private val timeoutMs: Int = 30_000) : INetwork {

    override fun post(url: String): IRequestBuilder = RequestBuilder(url)

    private inner class RequestBuilder(private val url: String) : IRequestBuilder {
        // Insertion order is kept in the query string, and setting a key again replaces its value.
        private val query = linkedMapOf<String, String>()
        private var content: IRequestContent? = null
        private var identifier: String? = null

        override fun setQueryParam(key: String, value: String) {
            query[key] = value
        }

        override fun setContent(content: IRequestContent) {
            this.content = content
        }

        override fun setRequestIdentifier(identifier: String) {
            this.identifier = identifier
        }

        override fun build(): IRequest {
            // The URI is fixed here, but content and identifier are read only when send runs.
            val uri = Uri.parse(url).buildUpon().apply { query.forEach { (k, v) -> appendQueryParameter(k, v) } }.build()
            return object : IRequest {
                override fun send(): Response = send(uri.toString(), content, identifier)
            }
        }
    }

    private fun send(url: String, content: IRequestContent?, identifier: String?): Response = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            identifier?.let { connection.setRequestProperty("X-Request-Id", it) }
            content?.getBase64Headers()?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val body = content?.getContent()
            // A content error becomes an IOException before anything is written, so the request
            // ends as ResponseDataReadError.
            body?.exceptionMessage?.let { throw IOException(it) }
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", body?.contentType ?: "application/json")
            // With no content, zero bytes are written and an empty POST is sent.
            connection.outputStream.use { it.write(body?.data ?: ByteArray(0)) }
            val code = connection.responseCode
            when {
                code in 200..299 -> Response.ResponseResult(connection.inputStream.use { it.readBytes().decodeToString() })
                // A 403 counts as final only for URLs containing /identification; any other 403 is
                // a plain ResponseError.
                code == HttpURLConnection.HTTP_FORBIDDEN && url.contains("/identification") -> Response.DoNotRetryIdentification
                else -> Response.ResponseError(code, connection.responseMessage)
            }
        } finally {
            // disconnect runs even when an exception is thrown, before the outer catch maps it.
            connection.disconnect()
        }
    } catch (e: IOException) {
        // Only IOException is caught here, including MalformedURLException from a bad url; other
        // exceptions reach the caller.
        Response.ResponseDataReadError(e)
    }
}
