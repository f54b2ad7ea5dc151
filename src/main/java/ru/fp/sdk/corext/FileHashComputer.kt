/*
 * Computes three MessageDigest hashes of one file in a single streamed pass and returns them
 * hex-encoded in a FileDigest. compute builds each digest from an algorithm name assembled by
 * decodeString. It feeds every chunk it reads to all three digests. On any failure other than
 * cancellation, it logs through Logger3 and returns null.
 */
package ru.fp.sdk.corext

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException

/**
 * Вычисляет три дайджеста одного файла. Файл читается за один проход
 * потока, не будучи загруженным в RAM целиком.
 */
internal class FileHashComputer(private val file: File) {

    /**
     * Возвращает [FileDigest], либо null при ошибке чтения/хеширования.
     * Ошибка логируется через [Logger3].
     */
    fun compute(): FileDigest? {
        // The stream and digests are created outside the try. A missing file or an unknown
        // algorithm therefore throws from compute instead of being logged and turned into null.
        val stream = FileInputStream(file)
        val contentDigest = MessageDigest.getInstance(
            decodeString(byteArrayOf(109, -22, 1, 126, 100, 42, -114, 53, -121, 75), listOf(3, 2, 2))
        )
        val storageDigest = MessageDigest.getInstance(
            decodeString(byteArrayOf(115, -113, -117, 61, -63, 104, -31, 73, 97, 96, -53, -7, -108, 49, -69, -44, 116), listOf(4, 2, 4, 3))
        )
        val keyDigest = MessageDigest.getInstance(
            decodeString(byteArrayOf(83, 54, -105, 72, -73, -102, 53, -23, 65, 121, 87, 43, 50, 45, -37, 37, 50, 125, 100, 123, 53, 47, -48, 72, 54, -68, -89, -71), listOf(2, 4, 4, 2, 3, 3, 3))
        )
        // One 8 KiB buffer is reused for every read, so memory use does not grow with file size.
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

        return stream.use { fis ->
            // Отмена корутины пробрасывается, остальные ошибки сохраняются в результате
            val result: Result<FileDigest> = try {
                while (true) {
                    val read = fis.read(buffer)
                    // A read of -1 marks end of stream. An empty file skips the loop and yields
                    // the digests of empty input.
                    if (read <= 0) break
                    // Each digest receives the same byte range, so all three cover the whole file.
                    contentDigest.update(buffer, 0, read)
                    storageDigest.update(buffer, 0, read)
                    keyDigest.update(buffer, 0, read)
                }

                Result.success(
                    FileDigest(
                        contentHash = contentDigest.digest().toHex(),
                        storageHash = storageDigest.digest().toHex(),
                        keyHash = keyDigest.digest().toHex(),
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller's coroutine stops, instead of the
                // cancellation being stored as a failure and logged.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // The tag and message are built on every call, even on success. The message ends with
            // the file's absolute path.
            val tag = decodeString(byteArrayOf(80, 18, 123, 99, 77, 97, -128, 123, 85, 99, 78, 104, -111, 107, -28, -3, 25, -63, 97, -17, -74, 103, -89, 7, 7, 101, -31, 54, 11), listOf(4, 3, 3, 4, 2, 3, 3))
            val message = decodeString(byteArrayOf(69, 5, -84, -105, 120, -64, -5, -74, 88, 99, -7, -92, -89, -94, 101, 50, 66, -112, 112, -23, 122, 108, 116, -19, 110, -63, 105, 86, 60, 111, -57, 62, -122, -27, 110, -45, 18, 115, 32, 15, 38, 105, 78, 120, 78, 17, 110, 8, -66, -110, 32, 80, 52, -107, 21, 104, -60, -46, 97, 39, 82, 115, 7, 28, 26, -122, 104, -122, 80, 84, 9, 105, 81, -127, -64, 110, -32, 43, 103, 53, -91, 99, 32, 125, 106, 47, -70, 111, -96, 127, 102, 94, 28, 31, -87, 32, 39, 124, 97, 10, -67, -22, 112, -110, 82, 107, -8, 16, 83, 32, 54, -7, -5, 50, 102, 102, 37, 105, -81, 56, 6, 108, 101, 32), listOf(3, 4, 4, 3, 3, 3, 2, 4, 3, 2, 4, 3, 4, 2, 2, 4, 4, 3, 2, 3, 4, 2, 4, 2, 3, 2, 3, 4, 2, 3)) + file.absolutePath

            // Logging happens only when the Result holds an exception.
            result.exceptionOrNull()?.let { error ->
                Logger3.error(
                    tag = tag,
                    message = message,
                    throwable = error,
                    false,
                )
            }
            // Gives the digest on success and null on a caught failure.
            result.getOrNull()
        }
    }

    /**
     * Собирает строку UTF-8 из байтов [data]: после каждого взятого байта
     * пропускается очередное число байтов из [skips].
     */
    private fun decodeString(data: ByteArray, skips: List<Int>): String {
        // Works like this: take one byte, then skip the next skips value. Once skips runs out,
        // every remaining byte is taken. For example, data [a,x,b,y,y,c] with skips [1,2] gives a,
        // b, c.
        val out = ArrayList<Byte>()
        var index = 0
        var skipIndex = 0
        while (index < data.size) {
            out.add(data[index])
            index++
            if (skipIndex < skips.size) {
                index += skips[skipIndex]
                skipIndex++
            }
        }
        return String(out.toByteArray(), Charsets.UTF_8)
    }

    private companion object {
        /**
         * This size also fixes the largest chunk passed to each digest update.
         */
        private const val DEFAULT_BUFFER_SIZE = 8 * 1024
    }
}
