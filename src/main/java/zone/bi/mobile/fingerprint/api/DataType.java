package zone.bi.mobile.fingerprint.api;

/**
 * The kinds of the fingerprint's provided values.
 */
public enum DataType {
    DEFAULT
}
