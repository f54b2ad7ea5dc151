package games.my.mrgs.age.gate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The user's age range as the age gate answered it.
 */
public interface MRGSAgeRangeResponse {
    @NonNull
    MRGSAgeRangeLegalStatus getUserLegalStatus();

    @Nullable
    String getInstallId();

    @Nullable
    String getUserId();

    @Nullable
    Integer getAgeLower();

    @Nullable
    Integer getAgeUpper();

    @Nullable
    Long getMostRecentApprovalDate();
}
