/*
 * Holds a request body as bytes with its content type and transforms it in place through chained
 * calls. Each step returns the same instance and runs only while exceptionMessage is null. On
 * failure a step records a message instead of throwing, so callers must check exceptionMessage
 * after the chain.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import com.eltenix.analytics.internal.datacompression.IDataCompressor

internal class ContentData(
    private val dataCompressor: IDataCompressor,
    override var data: ByteArray,
    override var contentType: String
) : IContentData {

    /**
     * Set by the first step that fails. Later steps are then skipped, so data and contentType stay
     * as they were at the failure.
     */
    override var exceptionMessage: String? = null
        private set

    companion object {
        const val HEADER_UNCOMPRESSED = "application/json"
        const val HEADER_COMPRESSED_ENCRYPT = "application/json"
        const val HEADER_COMPRESSED_ZSTD = "application/zstd"

        const val ENCRYPTION_FAILED = "Failed to encrypt JSON object"
        const val COMPRESSION_FAILED = "Failed to compress JSON object"

        const val COMPRESSION_LEVEL = 4
    }

    override fun getEncryptionContent(): ContentData {
        if (exceptionMessage == null) {
            try {
                // No encryption is applied; only the content type is set
                contentType = HEADER_COMPRESSED_ENCRYPT
            } catch (t: Throwable) {
                exceptionMessage = ENCRYPTION_FAILED + (t.message?.let { ":\n\t$it" } ?: "")
            }
        }
        return this
    }

    override fun getCompressedContent(): ContentData {
        if (exceptionMessage == null) {
            try {
                // Keeps the original bytes so they can be passed to debugCompressionLog together
                // with the compressed result.
                val uncompressed = data
                data = dataCompressor.compressData(
                    data,
                    compressionLevel = COMPRESSION_LEVEL,
                )
                // The type switches to zstd only after compressData returns, so a throw leaves the
                // JSON type and the original bytes in place.
                contentType = HEADER_COMPRESSED_ZSTD
                debugCompressionLog(uncompressed, data)
            } catch (t: Throwable) {
                exceptionMessage = COMPRESSION_FAILED + (t.message?.let { ":\n\t$it" } ?: "")
            }
        }
        return this
    }

    private fun debugCompressionLog(uncompressedData: ByteArray, compressedData: ByteArray) {
    }
}
