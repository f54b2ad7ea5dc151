package games.my.mrgs.gdpr;

/**
 * The latest agreement that the server has for the project.
 */
public interface MRGSGDPRAgreement {
    long getDate();

    String getPublisher();

    MRGSGDPRRegulation getRegulation();

    int getVersion();
}
