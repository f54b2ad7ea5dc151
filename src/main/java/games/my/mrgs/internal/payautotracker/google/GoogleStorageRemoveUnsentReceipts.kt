/*
 * Deletes the stored file for each receipt, named by its hashed purchase token; an empty list
 * returns before waiting for preparation.
 */
package games.my.mrgs.internal.payautotracker.google

import files.FileUtils
import java.io.File

internal suspend fun GoogleStorage.removeUnsentReceipts(receipts: List<UnsentReceipt>) {
    if (receipts.isEmpty()) return
    scope.join()
    mutex.lock()
    try {
        receipts.forEach {
            FileUtils.delete(File(unsentFile, it.fileName))
        }
    } finally {
        mutex.unlock(null)
    }
}
