package games.my.mrgs.gdpr;

/**
 * The agreement that the user accepted.
 */
public interface MRGSGDPRAcceptedAgreement {
    long getDate();

    String getGDPRHash();

    String getPublisher();

    int getVersion();

    boolean isAdvertisingAccepted();
}
