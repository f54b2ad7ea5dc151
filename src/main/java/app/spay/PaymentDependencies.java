/*
 * Groups the route, outcome sink and event logger that a payment screen needs.
 */
package app.spay;

public final class PaymentDependencies {
    public final ScreenRoute screenRoute;
    public final OutcomeSink outcomeSink;
    public final EventLogger eventLogger;

    public PaymentDependencies(ScreenRoute screenRoute, SpayStateSource spayStateSource, OutcomeSink outcomeSink, EventLogger eventLogger) {
        // The state source is only checked for null and is not kept; screenRoute and eventLogger
        // are stored unchecked and may be null.
        spayStateSource.getClass();
        outcomeSink.getClass();
        this.screenRoute = screenRoute;
        this.outcomeSink = outcomeSink;
        this.eventLogger = eventLogger;
    }
}
