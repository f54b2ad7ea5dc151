// Stand-in for the Unity Distribution Portal SDK's HTTP method type (no registry serves the SDK):
// f() is the method's name, d() whether the request sends a body.
package com.unity.udp.sdk.common.rest;

public enum HttpMethod {
    POST;

    public String f() {
        return name();
    }

    public boolean d() {
        return true;
    }
}
