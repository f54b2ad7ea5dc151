/*
 * Wraps an activity reference as a callback that finishes it.
 */
package ru.evtatia.sdk.two_fa

internal class FinishEntryPointAction(
    private val receiver: EntryPointActivity
) : () -> Unit {

    override fun invoke() {
        receiver.finish()
    }
}
