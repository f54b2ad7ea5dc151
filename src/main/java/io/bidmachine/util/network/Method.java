package io.bidmachine.util.network;

/**
 * The HTTP method of a NetworkRequest.
 */
public enum Method {
    Get("GET"),
    Post("POST");

    public final String methodName;

    Method(String methodName) {
        this.methodName = methodName;
    }
}
