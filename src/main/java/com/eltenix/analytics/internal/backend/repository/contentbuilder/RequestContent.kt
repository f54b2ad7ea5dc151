/*
 * Wraps one JSON payload with its header map and produces both the body and the headers to send.
 * getContent builds a ContentData from the payload's UTF-8 bytes and runs the encryption step and
 * then the compression step, so the body comes back zstd-compressed unless a step failed.
 * getBase64Headers returns a copy in which the listed id headers are Base64-encoded, while
 * getHeader returns the map as given.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import android.util.Base64

import com.eltenix.analytics.internal.datacompression.IDataCompressor
import com.eltenix.analytics.internal.logger.Logger

internal class RequestContent(
    private val input: String,
    private var headers: Map<String, String>,
    private val dataCompressor: IDataCompressor
) : IRequestContent {

    private val encodingKeys = listOf(
        "DeviceId",
        "PreviousDeviceId",
        "UserId",
        "PreviousUserId",
        "PlatformKey"
    )

    private fun base64Encode(original: String): String? {
        try {
            // Base64.DEFAULT wraps long output with line breaks, and they are stripped so each
            // header value stays on a single line.
            return Base64.encodeToString(original.toByteArray(), Base64.DEFAULT).replace("\n", "")
        } catch (e: Exception) {
            Logger.error("Can't encode header to base64 string [$original]", e)
        }
        return null
    }

    override fun getBase64Headers(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            headers.forEach { (title, idString) ->
                put(
                    title,
                    if (encodingKeys.contains(title)) {
                        // If encoding fails, the raw value is sent rather than the header being
                        // dropped.
                        base64Encode(idString) ?: idString
                    } else {
                        idString
                    }
                )
            }
        }
    }

    override fun getContent(): IContentData {
        return ContentData(
            dataCompressor = dataCompressor,
            data = input.toByteArray(),
            contentType = "application/json"
        ).getEncryptionContent().getCompressedContent()
    }

    override fun getHeader(): Map<String, String> {
        return headers
    }

    override fun getPrettyJson(): String {
        return input
    }

    override fun isEmpty(): Boolean {
        return input.isEmpty()
    }
}
