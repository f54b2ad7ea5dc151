/*
 * Merges receipt ids into the shared validated set after storage preparation finishes, and
 * rewrites validated.dat as newline-separated UTF-8 only when the set actually grew.
 */
package games.my.mrgs.internal.payautotracker.google

import files.FileUtils
import java.io.File

internal suspend fun GoogleStorage.addValidatedReceiptIds(ids: Set<String>) {
    if (ids.isEmpty()) {
        return
    }
    scope.join()
    mutex.lock()
    try {
       if (validatedIds.addAll(ids)) {
           FileUtils.writeBytes(File(directory, "validated.dat"), validatedIds.joinToString(separator = "\n").toByteArray(Charsets.UTF_8))
       }
    } finally {
        mutex.unlock(null)
    }
}
