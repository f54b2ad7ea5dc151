package io.bidmachine.iab.utils;

/**
 * The IAB library's shared logger.
 */
public final class IabLogger {

    public static final Logger logger = new Logger("BidMachineIab");

    private IabLogger() {
    }
}
