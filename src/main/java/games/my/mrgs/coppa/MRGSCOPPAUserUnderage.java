package games.my.mrgs.coppa;

/**
 * Whether the user is under age, as the COPPA flow found it: UNKNOWN until the flow has run.
 */
public enum MRGSCOPPAUserUnderage {
    UNKNOWN,
    TRUE,
    FALSE
}
