/*
 * Returns a snapshot copy of the validated ids, so callers never see later additions.
 */
package games.my.mrgs.internal.payautotracker.google

internal suspend fun GoogleStorage.readValidatedReceiptIds(): Set<String> {
    scope.join()
    mutex.lock()

    try {
        return validatedIds.toSet()
    } finally {
        mutex.unlock(null)
    }
}
