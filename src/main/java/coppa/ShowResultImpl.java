/*
 * Wraps a show-result reason and answers every query from it, reading the code and description
 * from the reason's fields on each call.
 */
package coppa;

import games.my.mrgs.coppa.MRGSCOPPAShowResult;

public final class ShowResultImpl implements MRGSCOPPAShowResult {
    public final MRGSCOPPAShowResult.Reason reason;

    /**
     * A null reason makes every getter except getResultReason throw.
     */
    public ShowResultImpl(MRGSCOPPAShowResult.Reason reason) {
        this.reason = reason;
    }

    @Override // games.my.mrgs.coppa.MRGSCOPPAShowResult
    public int getCode() {
        return reason.code;
    }

    @Override // games.my.mrgs.coppa.MRGSCOPPAShowResult
    public MRGSCOPPAShowResult.Reason getResultReason() {
        return reason;
    }

    @Override // games.my.mrgs.coppa.MRGSCOPPAShowResult
    public String getDescription() {
        return reason.description;
    }
}
