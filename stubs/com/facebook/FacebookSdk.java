// Stand-in for the Facebook SDK (not served): records the data processing options it is told.
package com.facebook;

public class FacebookSdk {
    public static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options;
    }
}
