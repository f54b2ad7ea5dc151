package ru.evtatia.sdk.yoopinning

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import ru.evtatia.sdk.core_api.Serializer

/**
 * Keeps the pin lists (base64 SHA-256 of a certificate's public key): the white list that a
 * server's chain must meet, and the black list that it must not. They are fetched from
 * [credentialsUrl] as `{"whiteList": [...], "blackList": [...]}` and kept in the app's
 * preferences, comma-joined.
 */
internal class CertRepositoryImpl(context: Context, private val credentialsUrl: String) {
    private val preferences = context.getSharedPreferences("ru.evtatia.sdk.yoopinning", Context.MODE_PRIVATE)

    fun getWhiteList(): List<String> = read(WHITE_LIST)

    fun getBlackList(): List<String> = read(BLACK_LIST)

    /** The pins that [host]'s chain is checked against: the white list, the same for every host. */
    fun getCertificates(host: String): List<String> = getWhiteList()

    fun updateCertificates() {
        val connection = URL(credentialsUrl).openConnection() as HttpURLConnection
        preferences.getString(LAST_MODIFIED, null)?.let { connection.setRequestProperty("If-Modified-Since", it) }
        try {
            when (val code = connection.responseCode) {
                HttpURLConnection.HTTP_NOT_MODIFIED -> throw CertificateNotModifiedException.INSTANCE
                HttpURLConnection.HTTP_OK -> {
                    val lists = connection.inputStream.use {
                        Serializer.jacksonObjectMapper.readValue(it, CertificatesLists::class.java)
                    }
                    preferences.edit()
                        .putString(WHITE_LIST, lists.whiteList.joinToString(","))
                        .putString(BLACK_LIST, lists.blackList.joinToString(","))
                        .putString(LAST_MODIFIED, connection.getHeaderField("Last-Modified"))
                        .apply()
                }
                else -> throw GetCertificateRequestError("HTTP $code")
            }
        } finally {
            connection.disconnect()
        }
    }

    private fun read(key: String): List<String> =
        preferences.getString(key, null)?.takeIf { it.isNotEmpty() }?.let(CommaSplitter) ?: emptyList()

    private companion object {
        const val WHITE_LIST = "whiteList"
        const val BLACK_LIST = "blackList"
        const val LAST_MODIFIED = "lastModified"
    }
}
