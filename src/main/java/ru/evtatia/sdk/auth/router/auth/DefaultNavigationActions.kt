package ru.evtatia.sdk.auth.router.auth

/**
 * How a finishing screen ends: [finishAuthEntry] ends the whole sign-in (its host is the
 * AuthEntryActivity), [finishFlow] leaves the current flow for the screen before it.
 */
class DefaultNavigationActions(private val router: AuthRouter) {
    fun finishAuthEntry() = router.close()

    fun finishFlow() = router.back()
}
