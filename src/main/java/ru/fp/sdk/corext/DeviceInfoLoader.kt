/*
 * Builds a single DeviceInfo snapshot from build properties, the hardware serial, storage
 * encryption status, the properties matched by a_2.C, boot count, locales, and root and external
 * storage sizes. Nearly every value is read inside its own try block, so one failing read leaves
 * only that field null (or false for encryption) and the load goes on. Each of those blocks
 * rethrows CancellationException so that coroutine cancellation still propagates. The serial is
 * read only when READ_PHONE_STATE is granted, and a failed read is logged before it becomes null.
 * A few short strings are built at run time from byte tables with a pick-then-skip walk.
 */
package ru.fp.sdk.corext

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import androidx.compose.ui.tooling.a_2
import permissions.PermissionCheck
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

internal class DeviceInfoLoader(private val context: Context) {

    /**
     * Reads everything afresh on each call and keeps nothing between calls.
     */
    suspend fun load(): DeviceInfo {
        // Catching Throwable also absorbs Errors, so any failure of a single property read gives
        // null for that field alone.
        val board = try { Build.BOARD } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val bootloader = try { Build.BOOTLOADER } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val brand = try { Build.BRAND } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val device = try { Build.DEVICE } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val display = try { Build.DISPLAY } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val fingerprint = try { Build.FINGERPRINT } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val hardware = try { Build.HARDWARE } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val host = try { Build.HOST } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val id = try { Build.ID } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }

        // Becomes null as a whole if building the separator or reading either property throws.
        val manufacturerModel = try {
            val builder = StringBuilder()
            // The separator is decoded by taking one byte, then skipping ahead by the next skip count.
            val bytes = byteArrayOf(32, -43, -76, 85)
            val skips = listOf(3)
            val picked = ArrayList<Byte>()
            // i indexes the bytes and k the next skip; after the skips run out every remaining
            // byte is taken, so 6 bytes with skips [2] give indices 0, 3, 4 and 5.
            var i = 0
            var k = 0
            while (i < bytes.size) {
                picked.add(bytes[i])
                i++
                if (k < skips.size) {
                    i += skips[k]
                    k++
                }
            }
            // The picked bytes are decoded as UTF-8; the String constructor replaces malformed
            // sequences instead of throwing.
            val separator = String(picked.toByteArray(), Charsets.UTF_8)
            builder.append(Build.MANUFACTURER, separator, Build.MODEL)
            builder.toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        val product = try { Build.PRODUCT } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }
        val radioVersion = try { Build.getRadioVersion() } catch (e: CancellationException) { throw e } catch (e: Throwable) { null }

        // Without the permission the serial is null and Build.getSerial is never called.
        val serial: String? = if (
            PermissionCheck.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Wrapping the read in a Result keeps the failure available for logging before it is
            // reduced to null.
            val result: Result<String> = try {
                Result.success(Build.getSerial())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Logging happens only on the failure path; a successful read logs nothing.
            if (result.exceptionOrNull() != null) {
                // Both strings are decoded by taking one byte, then skipping ahead by the next skip count.
                val tagBytes = byteArrayOf(
                    80, 72, -1, 2, 97, -100, 106, 114, 28, -22, -118, 97, 107, -104, 32, 109, 29, -9, 124, 73,
                    115, 31, -67, 79, 96, -66, -34, 115, 110, 35, -14, 16, 99, 37, -82, 116, 101, -107, 65
                )
                // The same walk as above, with its own table and skip list, builds the log tag.
                val tagSkips = listOf(3, 2, 3, 3, 4, 2, 4, 3, 3, 2)
                val tagPicked = ArrayList<Byte>()
                var i = 0
                var k = 0
                while (i < tagBytes.size) {
                    tagPicked.add(tagBytes[i])
                    i++
                    if (k < tagSkips.size) {
                        i += tagSkips[k]
                        k++
                    }
                }
                val tag = String(tagPicked.toByteArray(), Charsets.UTF_8)

                val messageBytes = byteArrayOf(
                    103, -128, 106, -42, 101, 98, -44, -5, 116, -7, -83, 72, 32, -17, -103, -23, 110, 115,
                    -120, -68, 108, 13, 101, 23, -19, 114, 45, -69, 105, -33, -112, 99, 97, -83, 34, -116, 108, 127,
                    107, 59, 32, -72, -5, 110, 32, -83, -6, 117, -91, -121, 109, -128, 94, 98, -118, 11, -68, 101,
                    -118, -6, 114, 13, 122, 15, 12, 32, 109, -41, -31, 105, 23, 63, 59, 118, 115, 26, -14, 32, 24,
                    73, 64, 110, -75, -50, 14, 111, -76, 3, 90, -56, 116, -81, -118, -29, 32, 104, 30, -64, 112,
                    101, 114, 109, 105, 116, 116, 101, 100
                )
                val messageSkips = listOf(
                    3, 3, 3, 4, 4, 2, 2, 3, 3, 3, 2, 3, 2, 2, 3, 2, 4, 3, 4, 2, 3, 3, 4, 3, 3
                )
                val messagePicked = ArrayList<Byte>()
                // Fresh counters are used so this walk over the message table starts at index 0
                // independently of the tag walk.
                var j = 0
                var m = 0
                while (j < messageBytes.size) {
                    messagePicked.add(messageBytes[j])
                    j++
                    if (m < messageSkips.size) {
                        j += messageSkips[m]
                        m++
                    }
                }
                Logger.e(tag, String(messagePicked.toByteArray(), Charsets.UTF_8), false)
            }
            // Gives the serial on success and null on failure.
            result.getOrNull()
        } else {
            null
        }

        val encrypted = try {
            // A null service makes the cast throw, which the catch turns into false.
            val status = (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager)
                .storageEncryptionStatus
            // Only these two statuses count as encrypted; every other status gives false.
            status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE ||
                status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }

        // Keeps the AndroidProperty entries for which a_2.C returns true and maps an empty list to
        // null; this step has no try block, so a throw here ends load.
        val matched = AndroidProperty.entries
            .filter { a_2.C(it) }
            .ifEmpty { null }

        val bootCount = try {
            // A missing setting reads as the default 0, and takeIf then turns 0 or any negative
            // count into null; 12 stays 12.
            Settings.Global
                .getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, 0)
                .takeIf { it > 0 }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        val currentLocale = try {
            // This is the JVM default locale, which can differ from the configuration's first
            // locale read below.
            Locale.getDefault().toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        val primaryLocale = try {
            context.getResources().getConfiguration().locales[0].toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        val rom = try {
            // Measures the partition that holds the root directory and pairs its total bytes with
            // its available bytes.
            val fs = StatFs(Environment.getRootDirectory().absolutePath)
            fs.totalBytes to fs.availableBytes
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // A failed measurement leaves both sizes null rather than just one.
        val (romTotal, romAvailable) = rom ?: (null to null)

        val externalStorage = try {
            val state = Environment.getExternalStorageState()
            // Only mounted or read-only mounted storage is measured; any other state gives null
            // for both sizes.
            if (state != Environment.MEDIA_MOUNTED && state != Environment.MEDIA_MOUNTED_READ_ONLY) {
                null
            } else {
                val extMem = StatFs(Environment.getExternalStorageDirectory().absolutePath)
                extMem.getTotalBytes() to extMem.getAvailableBytes()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val (externalTotal, externalAvailable) = externalStorage ?: (null to null)

        // Arguments are positional, and many of them are String?, so a change to the DeviceInfo
        // constructor order would silently swap fields here.
        return DeviceInfo(
            board,
            bootloader,
            brand,
            device,
            display,
            fingerprint,
            hardware,
            host,
            id,
            manufacturerModel,
            product,
            radioVersion,
            serial,
            encrypted,
            matched,
            bootCount,
            currentLocale,
            primaryLocale,
            romTotal,
            romAvailable,
            externalTotal,
            externalAvailable,
        )
    }
}
