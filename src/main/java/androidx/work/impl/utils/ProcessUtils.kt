/*
 * Decides whether the running process is the app's default process by finding the current process
 * name and comparing it with the process name in the application info. On API 28 and later the
 * name comes from a helper call. On older releases it first calls
 * ActivityThread.currentProcessName through reflection. If that gives no String, it scans the
 * running app processes for the current pid.
 */
package androidx.work.impl.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.work.b0_2
import androidx.work.b_2
import androidx.work.v_2

object ProcessUtils {
    @JvmStatic
    fun isDefaultProcess(context: Context, configuration: b_2): Boolean {
        var processName: String? = null
        if (Build.VERSION.SDK_INT >= 28) {
            processName = a_2.a()
        } else {
            // This flag is set only when reflection returned a String, so a thrown error and a
            // non-String result both lead to the pid scan below.
            var isSuccessful = false
            try {
                val activityThread = Class.forName(
                    "android.app.ActivityThread", false,
                    b0_2::class.java.classLoader
                )
                val method = activityThread.getDeclaredMethod("currentProcessName")
                method.isAccessible = true
                val result = method.invoke(null)
                if (result is String) {
                    processName = result
                    isSuccessful = true
                }
            } catch (throwable: Throwable) {
                v_2.e().b(TAG, "Unable to check ActivityThread for processName", throwable)
            }
            if (!isSuccessful) {
                // This might be inefficient, but it only runs on older API levels,
                // and only if the lookup above fails.
                val pid = android.os.Process.myPid()
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processes = manager.runningAppProcesses
                // If the list is null or no entry has this pid, processName stays null.
                if (processes != null) {
                    val process = processes.firstOrNull { runningAppProcessInfo -> runningAppProcessInfo.pid == pid }
                    if (process != null) {
                        processName = process.processName
                    }
                }
            }
        }
        // A null processName is unequal to any non-null application process name, so an unknown
        // name gives false.
        return (context.applicationInfo.processName == processName)
    }

    @JvmField
    val TAG: String = v_2.g("ProcessUtils")
}
