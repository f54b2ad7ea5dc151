package ru.evtatia.sdk.auth.socialAccounts.esia

/**
 * Finishes work of an activity.
 */
internal class FinishAction(private val receiver: EsiaActivity) : () -> Unit {
    /**
     * Sets no result before finishing, unlike DataResultHandler.
     */
    override fun invoke() = receiver.finish()
}
