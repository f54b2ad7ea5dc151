// Stand-in for Flurry (not served): records the data-sale opt-out it is told.
package com.flurry.android;

public class FlurryAgent {
    public static Boolean dataSaleOptOut;

    public static void setDataSaleOptOut(boolean value) {
        dataSaleOptOut = value;
    }
}
