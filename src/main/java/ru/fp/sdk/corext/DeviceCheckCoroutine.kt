/*
 * Runs a set of device checks inside a caller-supplied coroutine scope and publishes the combined
 * result only when at least one check fires. The path and package searches are started first with
 * async, so they overlap with the checks done inline: the build-tag match, the socket flags and a
 * single external command. The inline checks all turn their own failures into false, but coroutine
 * cancellation is passed on. After both deferred results are awaited, six signals are bundled into
 * a ConfigSnapshot and handed to the owner's repository on that repository's scope.
 */
package ru.fp.sdk.corext

import android.os.Build
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Reads only the repository from owner, and only once a check has fired.
 */
internal class DeviceCheckCoroutine(private val owner: ScopeLauncher) {

    suspend fun run(scope: CoroutineScope) {
        // Инициализируем сборщики списков
        val paths = scope.async { findRootThreatPaths() }
        val packs = scope.async { findThreatPackages() }

        val keys = run {
            // A null Build.TAGS makes this check false without decoding anything.
            val tags = Build.TAGS ?: return@run false
            try {
                val bytes = byteArrayOf(
                    116, 51, -92, -22, 101, -92, 91, -98, 115, 32, 36, -3, 63, 116, 0, -20, 45, -77,
                    -75, 107, 4, -121, 101, 16, -81, 84, 121, 97, -103, 73, 115, -6, -115, -79,
                )
                // This is a substring match, so the decoded text may occur anywhere inside the
                // tags.
                val found = tags.contains(decode(bytes, listOf(3, 3, 4, 2, 2, 2, 3, 3, 3), 34))
                found
            } catch (err: CancellationException) {
                throw err
            } catch (err: Throwable) {
                run {
                    val bs48 = byteArrayOf(
                        82, -70, 84, 3, 111, -84, 28, -56, 111, -34, 25, -76, 123, 116, 45, 113, -54,
                        -23, 80, 91, -25, -48, 114, 26, -39, 111, -58, 108, 8, 118, -115, 25, -75, 93,
                        105, -18, 2, 100, -29, -30, 101, 112, -58, 114, -26, -114, -76, 1,
                    )
                    val logTag = decode(bs48, listOf(3, 3, 4, 4, 3, 2, 3, 4, 2, 2, 2, 4), 48)
                    val bs102 = byteArrayOf(
                        102, 82, 7, 97, -98, -74, 105, 109, 89, 81, 108, -53, -65, -58, -11, 101, -76,
                        43, 58, 100, -15, 94, 106, 32, -21, 67, 88, 116, -35, 85, 111, 55, -101, -21,
                        111, 32, 40, 96, 102, 99, 59, 113, 16, -1, 104, 5, 42, -36, 101, -68, -42, -49,
                        99, 23, -126, -125, 107, -113, -78, -38, -112, 32, 48, -74, -112, 98, 116, 115,
                        -32, 40, 101, -47, -88, 4, 115, 67, -33, -106, -23, 116, -13, 25, -67, -81, 32,
                        -69, 41, 107, -33, 18, -67, 104, 101, 114, 34, 89, 121, 64, 53, 115, 37, -124,
                    )
                    Logger3.error(logTag, decode(bs102, listOf(2, 2, 3, 4, 3, 3, 3, 2, 4, 3, 4, 3, 3, 3, 4, 4, 3, 3, 4, 4, 2, 4, 3, 2, 2), 102), err, false)
                }
                // Any other failure counts as a negative result once it has been logged.
                false
            }
        }

        val (socketManipulation, proxy) = socketFlags()

        val mtk = run {
            var proc: Process? = null
            try {
                // Runs one external program with one argument, both decoded at call time; if exec
                // throws, proc stays null.
                proc = Runtime.getRuntime().exec(
                    arrayOf(decode(byteArrayOf(119, -35, -64, 8, 76, 104, 72, 38, 105, 33, -42, 51, 106, 99, 69, 93, 104, 13, 121, 11), listOf(4, 2, 4, 2, 3), 20), decode(byteArrayOf(115, -121, -115, -120, -87, 117, 21, -79, -46, -82), listOf(4, 4), 10)),
                )
                val reader = InputStreamReader(proc.inputStream)
                // Only the first line of output matters: any line, even an empty one, marks the
                // check true, and no output at all (null) marks it false.
                val line = BufferedReader(reader).readLine()
                if (line != null) {
                    run {
                        val tagBytes = byteArrayOf(
                            82, -65, 108, 111, 11, 22, -22, 99, 111, -98, 13, 116, -40, 13, -81, 7, 80,
                            -124, 8, 70, -36, 114, 52, 102, -84, 111, -68, -5, 118, -92, -8, 90, -97, 105,
                            108, 78, 53, -56, 100, -33, -17, 66, 101, 95, -101, -118, -31, 114, 21, -57,
                            119, -107,
                        )
                        val logTag = decode(tagBytes, listOf(2, 4, 2, 4, 4, 3, 2, 4, 4, 3, 4, 4), 52)
                        val messageBytes = byteArrayOf(
                            115, -40, 114, 72, 117, 72, 58, 32, 78, 6, 100, 11, 77, 101, 71, 101, 63, 102,
                            82, -107, 116, -128, -108, -115, -46, 101, 31, -121, 99, 55, -71, 56, 26, 116,
                            -89, 91, -95, -23, 101, 34, 107, -128, 100, -41, -89,
                        )
                        Logger3.warning(logTag, decode(messageBytes, listOf(3, 2, 2, 4, 4, 4, 2, 4, 4, 3, 2), 45), false)
                    }
                    true
                } else {
                    false
                }
            } catch (err: CancellationException) {
                throw err
            } catch (e: Exception) {
                // Errors such as a missing program count as false rather than failing the run.
                false
            } finally {
                // The process is destroyed on every path, including cancellation.
                proc?.destroy()
            }
        }

        // If an async block threw, await rethrows its exception here.
        val rootThreatPaths = paths.await()
        val directThreatPackages = packs.await()
        // When every signal is negative, nothing is published.
        if (keys || rootThreatPaths.isNotEmpty() || socketManipulation || proxy || directThreatPackages.isNotEmpty() || mtk) {
            val snapshot = ConfigSnapshot(keys, rootThreatPaths, socketManipulation, proxy, directThreatPackages, mtk)
            val repository = owner.repository
            launchSafely(repository.scope) { repository.publish(snapshot) }
        }
    }

    // Собирает строку из байтов: после каждого взятого байта пропускает указанное в skips число байтов
    private fun decode(bytes: ByteArray, skips: List<Int>, length: Int): String {
        val out = ArrayList<Byte>()
        var index = 0
        var step = 0
        // length bounds the source index, not the size of the output. For example, five bytes
        // a,b,c,d,e with skips [1] and length 5 take index 0, jump to 2, then take 2, 3 and 4,
        // giving a,c,d,e. Once skips runs out, bytes are read one after another, and a length
        // larger than bytes.size throws an index error.
        while (index < length) {
            out.add(bytes[index])
            index++
            if (step < skips.size) {
                index += skips[step]
                step++
            }
        }
        return String(out.toByteArray(), Charsets.UTF_8)
    }
}
