// Stand-in for the Unity engine's logger: writes to the Android log under the tag "Unity".
package galbetra;

import android.util.Log;

public final class UnityLog {
    private UnityLog() {
    }

    public static void log(int priority, String message) {
        Log.println(priority, "Unity", message);
    }
}
