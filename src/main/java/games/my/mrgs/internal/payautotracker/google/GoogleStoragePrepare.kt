/*
 * Creates the storage directories, loads the ids in validated.dat into the shared set, then
 * completes scope, which the other storage calls join before locking the mutex.
 */
package games.my.mrgs.internal.payautotracker.google

import files.FileUtils
import java.io.File

internal suspend fun GoogleStorage.prepare() {
    try {
        mutex.lock()

        try {
            directory.mkdirs()
            unsentFile.mkdirs()

            // A null or empty read leaves the set empty; each line is trimmed and blank lines are
            // skipped.
            FileUtils.readBytes(File(directory, "validated.dat"))
                ?.takeIf { it.isNotEmpty() }
                ?.let { String(it, Charsets.UTF_8) }
                ?.lineSequence()
                ?.forEach { rawStr ->
                    rawStr.trim().takeIf { it.isNotEmpty() }
                        ?.let { validatedIds.add(it) }
                }
        } finally {
            mutex.unlock(null)
        }
    } finally {
        // Storage is marked ready even if loading failed, so waiting callers are released.
        scope.complete(Unit)
    }

}
