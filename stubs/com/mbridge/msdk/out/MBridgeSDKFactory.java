// Stand-in for Mintegral's SDK factory (the Mintegral SDK is not served): hands out its one SDK object.
package com.mbridge.msdk.out;

public class MBridgeSDKFactory {
    private static final MBridgeSDK sdk = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return sdk;
    }
}
