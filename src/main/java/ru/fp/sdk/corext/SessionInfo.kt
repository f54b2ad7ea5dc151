package ru.fp.sdk.corext

import java.util.UUID

data class SessionInfo(
    val id: String?,
    val name: String,
    val token: String?,
    val enabled: Boolean,
) {
    fun resolve(value: String): String? {
        // Without a token, this logs and returns null instead of converting value.
        if (token == null) {
            val tag = decode(
                byteArrayOf(
                    67, 12, 14, 111, 90, 98, 85, 111, -100, -39, 6, -21, 107, 28, -111, 56, 60, 105, 47, 105, -48,
                    -5, 101, 20, 33, 77, 97, 21, -75, 36, 97, -40, 16, -51, 110, 123, -111, -44, -42, 97, -48, -40, 103,
                    72, -57, 58, 90, 101, -75, -55, 77, 114, 15, 90, -60
                ),
                listOf(2, 3, 4, 4, 4, 2, 4, 3, 4, 2, 4, 3, 3),
                55
            )
            val message = decode(
                byteArrayOf(
                    102, -128, -59, -79, 97, -27, -56, 32, 34, 105, -79, -98, -105, 108, -17, -58, 40, 119, 101,
                    54, -91, 100, 25, 65, -117, 2, 32, 117, -60, 42, -87, 116, -102, -12, -55, 121, 111, -105, 81, -42,
                    -71, 32, 67, -22, 103, 72, 107, 101, -8, -128, -25, 116, 114, -43, 32, -19, 90, 103, -50, 85, 115,
                    63, -18, 115, -69, -127, 7, 99, 81, -8
                ),
                listOf(3, 4, 3, 4, 2, 4, 4, 4, 4, 2, 2, 3, 2, 2, 2, 2, 3, 2),
                70
            )
            SdkLog.print(tag, message)
            return null
        }

        return SdkText.convert(value)
    }

    fun format(value: String): String? {
        if (token == null) {
            return null
        }

        // This is rebuilt on every call. With counts 4, 4, 2, 2, 2 over 19 bytes, it keeps indexes
        // 0, 5, 10, 13 and 16, which is five bytes.
        val prefix = decode(
            byteArrayOf(102, 30, 37, -92, -120, 103, -16, -96, -77, -38, 115, 13, -100, 115, 42, 109, 99, 49, -33),
            listOf(4, 4, 2, 2, 2),
            19
        )
        return prefix + value
    }

    /**
     * Returns a new random UUID on each call, so it never shows the fields. equals and hashCode
     * still compare all four fields.
     */
    override fun toString(): String = UUID.randomUUID().toString()

    // Keeps one byte, then skips as many bytes as the next count says, up to the given length.
    private fun decode(bytes: ByteArray, skips: List<Int>, length: Int): String {
        val kept = ArrayList<Byte>()
        var index = 0
        var skipIndex = 0
        // length must not exceed bytes.size, or the read throws. Once the counts run out, every
        // remaining byte is kept.
        while (index < length) {
            kept.add(bytes[index])
            index++
            if (skipIndex < skips.size) {
                index += skips[skipIndex]
                skipIndex++
            }
        }
        return String(kept.toByteArray(), Charsets.UTF_8)
    }
}
