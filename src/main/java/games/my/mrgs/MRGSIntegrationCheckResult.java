package games.my.mrgs;

/**
 * The result of MRGService.checkIntegration: a status and the text of what was found.
 */
public interface MRGSIntegrationCheckResult {
    Status getStatus();

    String getCheckResult();

    enum Status {
        PASSED,
        FAILED,
        DISABLED
    }
}
