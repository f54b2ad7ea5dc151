/*
 * Creates one of eleven object types, chosen by kind, from four injected providers. The
 * constructor only stores the providers. Each get call reads all four and builds a new object, so
 * nothing is kept between calls. Kinds 0 to 9 select specific classes, and every other kind yields
 * a ProgressViewModel.
 */
package app.spay;

public final class ViewModelFactory implements di.Factory {
    public final int kind;
    /**
     * Names do not reflect contents: every branch casts hostProvider to EventLogger and
     * contextProvider to PageRepository.
     */
    public final NetworkConfig hostProvider;
    public final inject.Provider contextProvider;
    public final di.Provider dataProvider;
    public final di.Provider clientProvider;

    public ViewModelFactory(NetworkConfig hostProvider, di.Provider contextProvider, di.Provider dataProvider, di.Provider clientProvider, int kind) {
        this.kind = kind;
        this.hostProvider = hostProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // For all kinds but 3, dataProvider must yield an OutcomeSink. clientProvider must match
        // the kind: kinds 2, 5, 8 and default cast it to BnplParams, while 0, 1, 4, 6, 7 and 9
        // cast it to SpayStateSource. A mismatch fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return new BnplStatusViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (SpayStateSource) this.clientProvider.get());
            case 1:
                return new RedirectViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (SpayStateSource) this.clientProvider.get());
            case 2:
                return new LogoutViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (BnplParams) this.clientProvider.get());
            // Kind 3 swaps the last two roles: dataProvider must yield a SpayStateSource and
            // clientProvider an OutcomeSink. ChildFlowHandler then takes the state source as its
            // last argument.
            case 3: {
                EventLogger eventLogger = (EventLogger) this.hostProvider.get();
                PageRepository pageRepository = (PageRepository) this.contextProvider.get();
                SpayStateSource stateSource = (SpayStateSource) this.dataProvider.get();
                OutcomeSink outcomeSink = (OutcomeSink) this.clientProvider.get();
                return new ChildFlowHandler(eventLogger, pageRepository, outcomeSink, stateSource);
            }
            case 4:
                return new CardPaymentViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (SpayStateSource) this.clientProvider.get());
            case 5:
                return new NmtTermsViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (BnplParams) this.clientProvider.get());
            case 6:
                return new BnplPaymentPlanViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (SpayStateSource) this.clientProvider.get());
            case 7:
                return new ActionDispatcher((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (SpayStateSource) this.clientProvider.get());
            case 8:
                return new SpayConfigViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (BnplParams) this.clientProvider.get());
            case 9:
                return new PayBindingErrorViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (SpayStateSource) this.clientProvider.get());
            // Any kind outside 0 to 9, including negative values, builds a ProgressViewModel here
            // rather than failing.
            default:
                return new ProgressViewModel((EventLogger) this.hostProvider.get(), (PageRepository) this.contextProvider.get(), (OutcomeSink) this.dataProvider.get(), (BnplParams) this.clientProvider.get());
        }
    }
}
