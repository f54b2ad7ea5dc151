package app.spay

/**
 * Runs the view model's pending action, if one is set.
 */
internal suspend fun PendingActionRunner(
    presenter: CardPaymentViewModel
) {
    val pendingAction = presenter.pendingAction
    // A null action or a null function inside it does nothing.
    if (pendingAction != null) {
        pendingAction.function?.invoke()
    }
}
