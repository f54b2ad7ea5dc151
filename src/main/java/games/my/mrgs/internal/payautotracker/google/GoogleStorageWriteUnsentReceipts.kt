/*
 * Stores each receipt in the unsent directory as an encrypted JSON file named by its token hash,
 * the format that readUnsentReceipts decrypts.
 */
package games.my.mrgs.internal.payautotracker.google

import crypto.CipherUtils as ReceiptCipher
import files.FileUtils
import games.my.mrgs.MRGSLog
import java.io.File

internal suspend fun GoogleStorage.writeUnsentReceipts(receipts: List<UnsentReceipt>) {
    if (receipts.isEmpty()) return
    scope.join()
    mutex.lock()
    try {
        receipts.forEach { receipt ->
            try {
                // Receipts that share a purchase token map to the same file name.
                FileUtils.writeBytes(
                    File(unsentFile, receipt.fileName),
                    receipt.toJson()
                        .toString()
                        .toByteArray(charset = Charsets.UTF_8)
                        .let { ReceiptCipher.encrypt(it, key) }
                )
            } catch (error: Exception) {
                // A failure is logged for that receipt only, and the remaining receipts are still
                // written.
                MRGSLog.error("MRGSPurchaseTracker[GoogleStorage] couldn't save unsent receipt ${receipt.fileName}, cause: ", error)
            }
        }
    } finally {
        mutex.unlock(null)
    }
}
