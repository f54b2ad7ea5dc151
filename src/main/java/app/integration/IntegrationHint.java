package app.integration;

/**
 * Base class for integration hints.
 */
public abstract class IntegrationHint {

    /**
     * Returns the prefix of this hint.
     */
    public abstract String getPrefix();

    /**
     * Returns a piece of advice, or an empty string.
     */
    public String getHint() {
        // The default is no advice; subclasses override this to supply some.
        return "";
    }
}
