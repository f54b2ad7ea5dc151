/*
 * Presenter that fills two fields at construction, each built by passing an initial value through
 * j_2.c and wrapping the result in an i0_2. paymentStatus starts from a SingleEvent wrapping
 * false. payErrorText starts from the pay-error localization string in the BNPL parameters' SDK
 * config.
 */
package app.spay;

import kotlinx.coroutines.flow.u0_2;

import spay.sdk.domain.model.response.SPaySdkConfig;

public final class SpayConfigViewModel extends BaseSpayPresenter {
    public final kotlinx.coroutines.flow.i0_2 paymentStatus;
    public final kotlinx.coroutines.flow.i0_2 payErrorText;

    public SpayConfigViewModel(EventLogger eventLogger, PageRepository pageRepository, OutcomeSink outcomeSink, BnplParams bnplParams) {
        super(eventLogger, pageRepository, outcomeSink);
        pageRepository.getClass();
        outcomeSink.getClass();
        bnplParams.getClass();

        SingleEvent singleEvent;

        String str;
        u0_2 mutableFlow;
        singleEvent = new SingleEvent(Boolean.FALSE);
        kotlinx.coroutines.flow.i0_2 StateFlowFlowCollector;
        mutableFlow = kotlinx.coroutines.flow.j_2.c(singleEvent);
        StateFlowFlowCollector = new kotlinx.coroutines.flow.i0_2(mutableFlow);
        this.paymentStatus = StateFlowFlowCollector;

        // A missing sdkConfig throws MissingConfigError, which this catch logs at INFO level like
        // any other exception raised while reading the localization. In every such case
        // payErrorText starts from null, and construction still succeeds.
        try {
            SPaySdkConfig sPaySdkConfig = bnplParams.sdkConfig;

            if (sPaySdkConfig == null) {
                throw MissingConfigError.instance;
            }
            str = sPaySdkConfig.getLocalization().getPayError();
        } catch (Exception e) {
            SpayLogger.log(null, e, LogLevel.INFO, "CATCH_BLOCK_EXCEPTION_TAG", 1);
            str = null;
        }
        mutableFlow = kotlinx.coroutines.flow.j_2.c(str);
        StateFlowFlowCollector = new kotlinx.coroutines.flow.i0_2(mutableFlow);
        this.payErrorText = StateFlowFlowCollector;
    }
}
