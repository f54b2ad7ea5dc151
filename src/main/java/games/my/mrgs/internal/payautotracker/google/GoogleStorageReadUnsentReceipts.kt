/*
 * Restores queued receipts by decrypting each regular file in the unsent directory with key and
 * parsing it as UnsentReceipt JSON, under the mutex and only after preparation.
 */
package games.my.mrgs.internal.payautotracker.google

import crypto.CipherUtils as ReceiptCipher
import files.FileUtils
import games.my.mrgs.MRGSLog
import org.json.JSONObject

internal suspend fun GoogleStorage.readUnsentReceipts(): List<UnsentReceipt> {
    scope.join()
    mutex.lock()
    try {
        val result: MutableList<UnsentReceipt> = mutableListOf()
        val fileList = unsentFile.listFiles() ?: emptyArray()
        fileList.forEach { file ->
            if (!file.isFile) return@forEach
            try {
                // Empty files and empty decryption results are skipped quietly and stay on disk.
                FileUtils.readBytes(file)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { ReceiptCipher.decrypt(it, key, true) }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { String(it, Charsets.UTF_8) }
                    ?.let { JSONObject(it) }
                    ?.let { UnsentReceipt(it) }
                    ?.let { result.add(it) }
            } catch (error: Exception) {
                MRGSLog.error("MRGSPurchaseTracker[GoogleStorage] couldn't restore unsent receipt from ${file.name}, cause: ", error)
                // Any file that fails to decrypt or parse is logged and deleted, so it is not read
                // again.
                FileUtils.delete(file)
            }
        }
        return result
    } finally {
        mutex.unlock(null)
    }
}
