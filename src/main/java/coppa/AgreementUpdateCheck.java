/*
 * Decides whether the COPPA flow is shown again by asking the module's ComplianceCenter, then
 * passes a show flag and a reason on to the CoppaFlowConsumer. The consumer is called exactly once
 * for each accept.
 */
package coppa;

import android.content.Context;

import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.gdpr.internal.ComplianceCenter;
import games.my.mrgs.gdpr.internal.ComplianceInfo;
import games.my.mrgs.gdpr.internal.DefaultGdprModule;
import games.my.mrgs.utils.optional.Consumer;

/**
 * After a parent e-mail was given, the COPPA flow shows again only for a new agreement version or
 * publisher (app/runtime/transport/DispatchTask kind 14).
 */
public final class AgreementUpdateCheck implements Consumer<ComplianceInfo> {
    public final DefaultGdprModule module;
    public final Context context;
    public final CoppaFlowConsumer consumer;

    public AgreementUpdateCheck(DefaultGdprModule module, Context context, CoppaFlowConsumer consumer) {
        this.module = module;
        this.context = context;
        this.consumer = consumer;
    }

    /**
     * The ComplianceInfo argument is not read; the decision comes only from the repository's
     * checks against the stored context.
     */
    @Override
    public void accept(ComplianceInfo complianceInfo) {
        ComplianceCenter complianceCenter = module.repository;
        // Because || short-circuits, the publisher check runs only when no new agreement version
        // is found.
        if (complianceCenter.hasNewAgreementVersion(context) || complianceCenter.hasNewPublisher(context)) {
            consumer.accept(Boolean.TRUE, MRGSCOPPAShowResult.Reason.UNKNOWN);
        } else {
            consumer.accept(Boolean.FALSE, MRGSCOPPAShowResult.Reason.NO_AGREEMENT_UPDATES);
        }
    }
}
