package io.bidmachine.protobuf.sdk;

/**
 * The restriction mode that the init response gives.
 */
public enum RestrictionMode {
    RESTRICTION_MODE_UNSPECIFIED,
    RESTRICTION_MODE_STRICT,
    RESTRICTION_MODE_MODERATE,
    RESTRICTION_MODE_OPEN
}
