package games.my.mrgs.internal;

/**
 * Holds the exception that a failed transfer of a request to the SDK's server is reported with.
 */
public final class MRGSTransferManager {
    private MRGSTransferManager() {
    }

    /**
     * Carries a message only. No cause is chained.
     */
    public static class MRGSTransferException extends Exception {
        public MRGSTransferException(String reason) {
            super(reason);
        }
    }
}
