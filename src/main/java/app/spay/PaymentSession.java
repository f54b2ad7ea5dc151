/*
 * Supplies a presenter that passes its logger, page repository and outcome sink straight to
 * BaseSpayPresenter and adds nothing of its own.
 */
package app.spay;

public final class PaymentSession extends BaseSpayPresenter {

    public PaymentSession(EventLogger eventLogger, PageRepository pageRepository, OutcomeSink outcomeSink) {
        super(eventLogger, pageRepository, outcomeSink);
    }
}
