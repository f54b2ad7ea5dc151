// Stand-in for Firebase Analytics (not served): records the user properties and collection flag it is told.
package com.google.firebase.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final Map<String, String> userProperties = new HashMap<>();
    public Boolean collectionEnabled;

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
