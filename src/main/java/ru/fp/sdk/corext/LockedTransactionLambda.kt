/*
 * Under the session's mutex, checks the config event's pending source with the session validator
 * and, if it passes, stores the payload's lease in the repository state and appends the payload as
 * an activation. run returns true on success, false on a rejected source, and null if the
 * transaction throws.
 */
package ru.fp.sdk.corext

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

internal class LockedTransactionLambda(
    private val session: FlowStore,
    private val payload: CardEvent,
    private val config: CardEvent,
    private val repository: FlowStore,
) {
    suspend fun run(): Boolean? {
        // Cancellation is rethrown; any other failure is logged and yields null.
        val result = try {
            // withLock releases the mutex even when transact throws, so a failure does not leave
            // the session locked.
            Result.success(session.mutex.withLock { transact() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result
            .onFailure { throwable ->
                val tagBytes = byteArrayOf(
                    73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
                    -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
                    101, -47, 64, 1, -78, 114, 123, 87, -73, 12,
                )
                // After each byte is taken, the next step value is how many bytes are skipped, so
                // bytes 0, 4, 8 and 11 come first; once the steps run out, every remaining byte
                // below the bound is taken.
                val tagSteps = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
                val tagChars = ArrayList<Byte>()
                var i = 0
                var tagStepIndex = 0
                while (i < 50) {
                    tagChars.add(tagBytes[i])
                    i += 1
                    if (tagStepIndex < tagSteps.size) {
                        i += tagSteps[tagStepIndex]
                        tagStepIndex++
                    }
                }
                val tag = String(tagChars.toByteArray(), Charsets.UTF_8)

                val messageBytes = byteArrayOf(
                    69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
                    69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
                    -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
                    -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
                    110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116,
                )
                // Assembled the same way as the tag, with its own skip list and bound.
                val messageSteps = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
                val messageChars = ArrayList<Byte>()
                var messageStepIndex = 0
                var j = 0
                while (j < 97) {
                    messageChars.add(messageBytes[j])
                    j += 1
                    if (messageStepIndex < messageSteps.size) {
                        j += messageSteps[messageStepIndex]
                        messageStepIndex++
                    }
                }
                val message = String(messageChars.toByteArray(), Charsets.UTF_8)

                // Logging leaves the outcome unchanged, and getOrNull below still turns the
                // failure into null.
                Logger.errorDefault(tag, 8, message, throwable)
            }
            .getOrNull()
    }

    /**
     * Called only from run, so it executes while the session mutex is held.
     */
    private suspend fun transact(): Boolean {
        // The source is checked on config, but the lease that gets stored comes from payload.
        if (!session.validator.isValid(config.lease.pendingSource)) return false
        val lease = payload.lease
        val sessionLease = SessionLease(lease.pendingSource, lease.label, lease.tags)
        // The lease is stored before the activation is appended, so if appendActivation throws,
        // the new lease stays and run returns null.
        repository.state.updateLease { sessionLease }
        appendActivation(payload)
        return true
    }
}
