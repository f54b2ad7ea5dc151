package app.spay;

import java.util.Objects;

/**
 * Builds one of three objects chosen by kind. The three-provider constructor always sets kind 1,
 * while the four-argument one accepts any kind.
 */
public final class PaymentFactory implements ud.c_2 {

    public final int kind;
    public final SdkModuleProvider providerD;
    public final hf.a_2 providerC;
    public final ud.f_2 providerB;

    /**
     * The parameter order differs from the other constructor: providerB comes first here,
     * providerD first there. For kind 1, providerB must yield a SpayStateSource.
     */
    public PaymentFactory(ud.f_2 providerB, ud.f_2 providerC, SdkModuleProvider providerD) {
        this.kind = 1;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    /**
     * Kind 0 gives OutcomeViewState, kind 1 gives PaymentEventHandler, and any other value gives
     * ErrorViewState.
     */
    public PaymentFactory(int kind, SdkModuleProvider providerD, ud.f_2 providerC, ud.f_2 providerB) {
        this.kind = kind;
        this.providerD = providerD;
        this.providerC = providerC;
        this.providerB = providerB;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                EventLogger eventLogger = (EventLogger) this.providerD.get();
                PageRepository pageRepository = (PageRepository) this.providerC.get();
                OutcomeSink outcomeSink = (OutcomeSink) this.providerB.get();
                // requireNonNull makes a null page repository or outcome sink fail here with
                // NullPointerException. The event logger is passed on unchecked, and case 1 checks
                // nothing.
                return new OutcomeViewState(eventLogger, (PageRepository) Objects.requireNonNull(pageRepository), (OutcomeSink) Objects.requireNonNull(outcomeSink));
            case 1:
                SpayStateSource spayStateSource = (SpayStateSource) this.providerB.get();
                PageRepository pageRepository2 = (PageRepository) this.providerC.get();
                EventLogger eventLogger2 = (EventLogger) this.providerD.get();
                return new PaymentEventHandler(spayStateSource, pageRepository2, eventLogger2);
            default:
                EventLogger eventLogger3 = (EventLogger) this.providerD.get();
                PageRepository pageRepository3 = (PageRepository) this.providerC.get();
                OutcomeSink outcomeSink2 = (OutcomeSink) this.providerB.get();
                return new ErrorViewState(eventLogger3, (PageRepository) Objects.requireNonNull(pageRepository3), (OutcomeSink) Objects.requireNonNull(outcomeSink2));
        }
    }
}
