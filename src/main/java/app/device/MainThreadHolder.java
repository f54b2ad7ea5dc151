/*
 * Captures the main looper's thread once, when the class loads.
 */
package app.device;

import android.os.Looper;

public abstract class MainThreadHolder{

    public static final Thread mainThread;

    static {
        mainThread = Looper.getMainLooper().getThread();
    }

}
