package games.my.mrgs.coppa;

import androidx.annotation.NonNull;

/**
 * The outcome of a COPPA flow: why it ended, with a numeric code and a description.
 */
public interface MRGSCOPPAShowResult {
    int getCode();

    @NonNull
    Reason getResultReason();

    @NonNull
    String getDescription();

    /**
     * Why the COPPA flow ended. The ordinal is sent between processes, so the order is fixed.
     */
    enum Reason {
        UNKNOWN(0, "Unknown result"),
        AGREEMENT_ACCEPTED(1, "The parent accepted the agreement"),
        USER_OVERAGED(2, "The user is not under age"),
        NO_AGREEMENT_UPDATES(3, "The agreement was already accepted and has no updates"),
        OUTSIDE_SCOPE_COPPA(4, "The user is outside the scope of COPPA");

        public final int code;
        public final String description;

        Reason(int code, String description) {
            this.code = code;
            this.description = description;
        }
    }
}
