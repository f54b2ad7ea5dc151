/*
 * Compression contract with one Zstandard implementation that passes the level straight to
 * Zstd.compress.
 */
package com.eltenix.analytics.internal.datacompression

import com.github.luben.zstd.Zstd

internal interface IDataCompressor {
    fun compressData(data: ByteArray, compressionLevel: Int): ByteArray
}

/** Zstandard, as the backend reads "application/zstd" bodies. */
internal class ZstdDataCompressor : IDataCompressor {
    override fun compressData(data: ByteArray, compressionLevel: Int): ByteArray =
        Zstd.compress(data, compressionLevel)
}
