package io.bidmachine.util.network;

/**
 * How a NetworkRequest treats a redirect: None hands the redirect response to the listener, Manual
 * follows each HTTP(S) Location by hand and hands on the last response.
 */
public enum Redirect {
    None,
    Manual
}
