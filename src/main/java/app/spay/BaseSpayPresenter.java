/*
 * Abstract presenter base that passes its logger, repository and sink on to BaseErrorViewModel.
 */
package app.spay;

public abstract class BaseSpayPresenter extends BaseErrorViewModel {

    /**
     * The same sink given to super, also kept here for subclasses.
     */
    public final OutcomeSink dispatcher;

    public BaseSpayPresenter(EventLogger logger, PageRepository pageRepository, OutcomeSink dispatcher) {
        super(logger, pageRepository, dispatcher);
        this.dispatcher = dispatcher;
    }

}
