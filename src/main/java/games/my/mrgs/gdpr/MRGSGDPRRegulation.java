package games.my.mrgs.gdpr;

/**
 * The privacy law that an agreement answers to.
 */
public enum MRGSGDPRRegulation {
    NONE,
    GDPR,
    PIPA
}
