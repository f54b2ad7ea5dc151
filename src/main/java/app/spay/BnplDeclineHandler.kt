/*
 * Records the user's decline of the BNPL offer as a touch metric, then marks BNPL as disabled by
 * the user and returns to the order screen.
 */
package app.spay

suspend fun bnplDeclineHandler(
    x: BnplHost,
) {
    x.also { holder ->
        holder
            .dataSource
            .track(
                MetricEvent(
                    action = EventAction.TOUCH_DECLINED_BY_USER,
                    source = EventSource.BNPL_VIEW,
                    category = EventCategory.TOUCH
                )
            )
        holder.sessionStore
            .flows[FeatureFlag.BNPL]
            ?.bindCallback(IsEnabledByUser(false))
        // Unlike the confirm path, the order screen is shown with withErrors set to true.
        holder.outcomeSink.handleEvent(
            ShowOrderScreenEvent(
                trigger = DefaultTrigger.trigger,
                withErrors = true
            )
        )
    }
}
