// Stand-in for the Chartboost SDK (not served): records the last data-use consent it is told.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.privacy.model.CCPA;

public class Chartboost {
    public static CCPA dataUseConsent;

    public static void addDataUseConsent(Context context, CCPA consent) {
        dataUseConsent = consent;
    }
}
