package coppa;

import android.util.Log;

import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.gdpr.internal.ComplianceInfo;
import games.my.mrgs.utils.optional.Consumer;

/**
 * Whether the user falls under COPPA (or Brazil's LGPD) by the compliance info
 * (io/bidmachine/media3/exoplayer/trackselection/e_2 kinds 23 and 22).
 */
public final class CoppaScopeCheck implements Consumer<ComplianceInfo> {
    public final CoppaFlowConsumer consumer;

    public CoppaScopeCheck(CoppaFlowConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(ComplianceInfo complianceInfo) {
        // A null result counts as not under COPPA.
        boolean isUnderCoppa = complianceInfo != null && (complianceInfo.isUnderCOPPA || complianceInfo.isUnderBrazilLGPD);
        Log.d("MRGSCOPPA", "isUnderCOPPA: " + isUnderCoppa);
        consumer.accept(isUnderCoppa, isUnderCoppa ? MRGSCOPPAShowResult.Reason.UNKNOWN : MRGSCOPPAShowResult.Reason.OUTSIDE_SCOPE_COPPA);
    }
}
