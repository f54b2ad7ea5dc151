package games.my.mrgs.internal;

/**
 * Carries a message only. No cause is chained.
 */
public class MRGSTransferManager$MRGSTransferException extends Exception {
    public MRGSTransferManager$MRGSTransferException(String reason) {
        super(reason);
    }
}
