/*
 * Read-only view of an advertising identifier and its limit-ad-tracking flag.
 */
package app.core;

public interface AdvertisingIdInfo {
    String getId();
    boolean isLimitAdTrackingEnabled();
}
