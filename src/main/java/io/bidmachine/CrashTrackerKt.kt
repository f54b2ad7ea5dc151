/*
 * Defines the on-disk crash record: one text file per crash under filesDir/bidmachine/crashes,
 * holding key=value lines for startMs, finishMs, message and extendedMessage. saveCrashToFile
 * writes a record from the uncaught-exception path, and parseCrash turns a record back into the
 * map that CrashTracker reports.
 */
package io.bidmachine

import android.content.Context
import com.safedk.android.internal.partials.BidMachineFilesBridge
import java.io.File

private const val CRASH_DIR_NAME = "bidmachine/crashes"

private const val CRASH_FILE_PARAMETER_DELIMITER = '='

private const val CRASH_FILE_KEY_START_MS = "startMs"
private const val CRASH_FILE_KEY_FINISH_MS = "finishMs"
private const val CRASH_FILE_KEY_MESSAGE = "message"
private const val CRASH_FILE_KEY_EXTENDED_MESSAGE = "extendedMessage"

private const val CRASH_DEFAULT_MESSAGE = "Exception"
private const val CRASH_DEFAULT_EXTENDED_MESSAGE = "Unknown"

internal fun Context.crashDir(): File {
    return File(filesDir, CRASH_DIR_NAME)
}

internal fun Context.crashFiles(): Array<File> {
    // listFiles returns null when the directory does not exist or cannot be read, so callers get
    // an empty array instead.
    return crashDir().listFiles() ?: emptyArray()
}

internal fun String.parseCrash(): Map<String, String>? {
    return lineSequence()
        .mapNotNull { line ->
            val delimiterIndex = line.indexOf(CRASH_FILE_PARAMETER_DELIMITER)
            if (delimiterIndex < 0) {
                return@mapNotNull null
            }
            val name = line.substring(0, delimiterIndex)
            val value = line.substring(delimiterIndex + 1)
            name to value
        }
        .toMap()
}

internal fun Throwable.saveCrashToFile(applicationContext: Context) {
    // Returns without writing anything if the directory is missing and cannot be created.
    val crashDir = applicationContext.crashDir().run {
        if (FileHelper.exists(this) || mkdirs()) {
            this
        } else {
            null
        }
    } ?: return
    val startMs = SessionManager.get().sessionStartTime
    val finishMs = System.currentTimeMillis()
    val content = buildString {
        val message = this@saveCrashToFile.toErrorMessage()
            ?.takeIf { it.isNotBlank() }
            ?: CRASH_DEFAULT_MESSAGE
        // The extended message describes the cause; if there is no cause or its text is blank, it
        // becomes "Unknown".
        val extendedMessage = this@saveCrashToFile.cause?.toErrorMessage()?.takeIf { it.isNotBlank() }
            ?: CRASH_DEFAULT_EXTENDED_MESSAGE
        appendLine("${CRASH_FILE_KEY_START_MS}$CRASH_FILE_PARAMETER_DELIMITER$startMs")
        appendLine("${CRASH_FILE_KEY_FINISH_MS}$CRASH_FILE_PARAMETER_DELIMITER$finishMs")
        appendLine("${CRASH_FILE_KEY_MESSAGE}$CRASH_FILE_PARAMETER_DELIMITER$message")
        appendLine("${CRASH_FILE_KEY_EXTENDED_MESSAGE}$CRASH_FILE_PARAMETER_DELIMITER$extendedMessage")
    }
    // The name comes from finishMs, so two crashes saved in the same millisecond share one file
    // and the later one overwrites the earlier.
    val crashFile = File(crashDir, "crash_$finishMs.txt")
    BidMachineFilesBridge.fileOutputStreamCtor(crashFile).use { output ->
        val bytes = content.toByteArray()
        output.write(bytes)
    }
}

/**
 * Produces "ClassName: message", or only the class name when the message is empty, e.g.
 * "java.lang.IllegalStateException: boom"; it returns null for a null receiver or if building the
 * text throws.
 */
private fun Throwable?.toErrorMessage(): String? {
    if (this == null) {
        return null
    }
    return runCatching {
        buildString {
            append(this@toErrorMessage.javaClass.name)
            if (!message.isNullOrEmpty()) {
                append(": ")
                append(message)
            }
        }
    }.getOrNull()
}
