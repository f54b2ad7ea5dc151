/*
 * Immutable pair of a check status and its text report, exposed through the MRGS integration-check
 * result interface.
 */
package app.integration;

import games.my.mrgs.MRGSIntegrationCheckResult;

public final class IntegrationResult implements MRGSIntegrationCheckResult {

    public final Status status;

    public final String checkResult;

    public IntegrationResult(Status status, String checkResult) {
        this.status = status;
        this.checkResult = checkResult;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public String getCheckResult() {
        return checkResult;
    }

    @Override
    public String toString() {
        // Renders as MRGSIntegrationCheckResult{status=X, checkResult='text'}; a null checkResult
        // prints as null inside the quotes.
        return new StringBuilder("MRGSIntegrationCheckResult{status=")
                .append(status).append(", checkResult='").append(checkResult).append("'}").toString();
    }
}
