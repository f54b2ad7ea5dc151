package app.integration;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;
import games.my.mrgs.MRGSIntegrationCheckResult;
import lombok.Getter;

@Getter
public final class IntegrationResult implements MRGSIntegrationCheckResult {

    public final Status status;

    public final String checkResult;

    public IntegrationResult(Status status, String checkResult) {
        this.status = status;
        this.checkResult = checkResult;
    }

    @Override
    public String toString() {
        return a_2.p(new StringBuilder("MRGSIntegrationCheckResult{status=")
                .append(status).append(", checkResult='"), checkResult, "'}");
    }
}
