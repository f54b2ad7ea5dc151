/*
 * Records the user's confirmation of the BNPL offer as a touch metric, then marks BNPL as enabled
 * by the user and returns to the order screen.
 */
package app.spay

suspend fun bnplConfirmHandler(
    x: BnplHost,
) {
    x.also { holder ->
        holder
            .dataSource
            .track(
                MetricEvent(
                    action = EventAction.TOUCH_CONFIRMED_BY_USER,
                    source = EventSource.BNPL_VIEW,
                    category = EventCategory.TOUCH
                )
            )
        // The safe call skips the flag update when no BNPL flow is registered.
        holder.sessionStore
            .flows[FeatureFlag.BNPL]
            ?.bindCallback(IsEnabledByUser(true))
        holder.outcomeSink.handleEvent(
            ShowOrderScreenEvent(
                trigger = DefaultTrigger.trigger,
                withErrors = false
            )
        )
    }
}
