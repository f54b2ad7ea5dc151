/*
 * Assembles a PaymentConfig on each get() call by asking ten sources for their objects in a fixed
 * order and passing them, cast to their expected types, to the constructor.
 */
package app.spay;

public final class CompositeProvider implements ud.c_2 {
    public final ComponentFactory firstSource;
    public final hf.a_2 secondSource;
    public final hf.a_2 thirdSource;
    public final ud.f_2 fourthSource;
    public final ud.f_2 fifthSource;
    public final hf.a_2 sixthSource;
    public final ud.f_2 seventhSource;
    public final ud.f_2 eighthSource;
    public final ud.f_2 ninthSource;
    public final ComponentFactory tenthSource;

    public CompositeProvider(ComponentFactory firstSource, ud.f_2 secondSource, ud.f_2 thirdSource, ud.f_2 fourthSource, ud.f_2 fifthSource, ud.f_2 sixthSource, ud.f_2 seventhSource, ud.f_2 eighthSource, ud.f_2 ninthSource, ComponentFactory tenthSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.fifthSource = fifthSource;
        this.sixthSource = sixthSource;
        this.seventhSource = seventhSource;
        this.eighthSource = eighthSource;
        this.ninthSource = ninthSource;
        this.tenthSource = tenthSource;
    }

    @Override
    public final Object get() {
        // The sources are queried first to tenth, matching the PaymentConfig parameter order, so
        // each source's get() runs in that sequence.
        EventLogger eventLogger = (EventLogger) this.firstSource.get();
        PageRepository pageRepository = (PageRepository) this.secondSource.get();
        SessionStore sessionStore = (SessionStore) this.thirdSource.get();
        SpayStateSource spayStateSource = (SpayStateSource) this.fourthSource.get();
        OutcomeSink outcomeSink = (OutcomeSink) this.fifthSource.get();
        BiometricStateManager biometricStateManager = (BiometricStateManager) this.sixthSource.get();
        CardSource cardSource = (CardSource) this.seventhSource.get();
        BnplParams bnplParams = (BnplParams) this.eighthSource.get();
        PendingCardSource pendingCardSource = (PendingCardSource) this.ninthSource.get();
        ActionSubjectDependency actionSubjectDependency = (ActionSubjectDependency) this.tenthSource.get();
        return new PaymentConfig(eventLogger, pageRepository, sessionStore, spayStateSource, outcomeSink, biometricStateManager, cardSource, bnplParams, pendingCardSource, actionSubjectDependency);
    }
}
