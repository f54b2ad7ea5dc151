package games.my.mrgs.gdpr;

/**
 * Why the agreement is to be shown: NONE when it need not be.
 */
public enum MRGSGDPRShowReason {
    NONE,
    INITIAL,
    VERSION_UPDATE,
    PUBLISHER_UPDATE
}
