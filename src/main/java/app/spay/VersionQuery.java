/*
 * Event values for checking deprecation or for requesting the current SDK version.
 */
package app.spay;

public enum VersionQuery implements EventValue {
    IS_NOT_DEPRECATED,
    GET_ACTUAL_SDK_VERSION
}
