// Stand-in for Mintegral's SDK object (the Mintegral SDK is not served): records the do-not-track status it is told.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDK {
    public Boolean doNotTrack;

    public void setDoNotTrackStatus(Context context, boolean value) {
        doNotTrack = value;
    }
}
