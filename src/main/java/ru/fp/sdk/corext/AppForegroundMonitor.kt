/*
 * Tracks whether the app's process is in the foreground and holds that as a Boolean state flow
 * whose initial value is computed in the constructor. That value is true only if the current
 * process is the main one (its name matches the package name) and either ActivityManager reports
 * it at foreground importance or the first app task's top activity belongs to this package. The
 * constructor also walks the ContextWrapper chain for an Activity and keeps it weakly. Separately,
 * loadAndCache runs AppVersionLoader on the IO dispatcher and caches its string result for later
 * calls.
 */
package ru.fp.sdk.corext

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Process
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Обнаруживает находится ли приложение на переднем плане.
 *
 * Использует ActivityManager для проверки состояния процесса.
 */
class AppForegroundMonitor : AppStateProvider {
    /**
     * Application context is kept so the monitor never retains the caller's Activity or another
     * short-lived context.
     */
    private val appContext: Context
    /**
     * Deferred value whose initializer is handed this monitor; Kotlin's lazy runs it only on first
     * access, not during construction.
     */
    private val lazyValue: Lazy<Any?>
    /**
     * Starts false whenever the process is not the main one, whatever the other two checks would
     * say.
     */
    private val foregroundFlow: MutableStateFlow<Boolean>
    /**
     * Activity found in the constructor's context chain, or null; a weak reference so a destroyed
     * Activity is not kept alive by the monitor.
     */
    private var activityRef: WeakReference<Activity?>
    /**
     * Becomes true after the first completed loadAndCache; from then on calls return resultFlow
     * without running the loader again.
     */
    private val busyFlow: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)
    /**
     * Result of the last load, null until one completes and also null if the loader itself
     * produced null.
     */
    private val resultFlow: MutableStateFlow<String?> =
        MutableStateFlow<String?>(value = null)

    constructor(context: Context) {
        // ThreadUtils2.checkMainThread runs before any state is read or any system service is
        // queried.
        ThreadUtils2.checkMainThread()
        this.appContext = context.applicationContext
        this.lazyValue = lazy(ForegroundStateInitializer(this))
        // The && short-circuits, so in a secondary process neither ActivityManager query runs; the
        // task lookup in isTopActivity runs only when isAppForeground returns false.
        this.foregroundFlow =
            MutableStateFlow<Boolean>(this.isMainProcess() && (this.isAppForeground() || isTopActivity(this)))

        ThreadUtils2.checkMainThread()
        var activity: Activity? = null
        var ctx: Context? = context
        // Unwraps ContextWrapper layers until an Activity appears; an application context ends the
        // loop with activity still null. Example: a ContextThemeWrapper around an Activity yields
        // that Activity on the second pass.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                activity = ctx
                break
            }
            ctx = ctx.getBaseContext()
        }
        this.activityRef = WeakReference(activity)
    }

    /**
     * busyFlow is raised only after the loader returns, so calls that start before the first load
     * finishes each run the loader themselves.
     */
    suspend fun loadAndCache(): String? {
        if (this.busyFlow.value) {
            return this.resultFlow.value
        }

        val result =
            withContext(Dispatchers.IO, AppVersionLoader(appContext, null))
                as String?
        this.resultFlow.value = result
        // The result is stored before the flag is raised, so a caller that sees the flag true
        // reads the new result.
        this.busyFlow.value = true
        return result
    }

    /**
     * A null process name, including any reflection failure below API 28, counts as the main
     * process; otherwise the name must equal the package name exactly, so a name with a ":suffix"
     * process part is not main.
     */
    private fun isMainProcess(): Boolean {
        // До API 28 имя процесса получается через рефлексию.
        val processName: String? =
            if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName()
            } else {
                try {
                    // Only the positions picked by the skip walk below are kept from this table.
                    val classNameBytes = byteArrayOf(
                        97, -57, -115, 47, 110, 115, 43, 100, -43, 55, -87, 82, 114, -28, 76, 111, -80, -50, 63,
                        -101, 105, -36, -90, 20, 100, 0, -9, -104, 46, -28, 87, -102, -22, 97, -97, -15, 119, 112, -16,
                        -103, 112, 12, 88, -36, 46, 15, -4, 5, 47, 65, -82, -104, -59, 99, -90, 66, -73, 47, 116, -62,
                        -40, -93, -64, 105, -87, -6, 118, -120, -57, -108, 105, 62, 45, 63, 108, 116, -30, -40, 121,
                        -39, -116, 84, 58, 64, 91, 104, -92, -56, 114, 90, -41, -28, 43, 101, -61, 43, 46, -106, 97,
                        113, 50, -60, 100, -115, 73
                    )
                    // After each kept byte the next entry gives how many bytes to jump; once the
                    // list runs out, every byte up to the bound is kept. Example: entries 3 and 2
                    // keep indices 0, 4 and 7.
                    val classNameSkips = listOf(
                        3, 2, 4, 2, 4, 3, 3, 4, 3, 2, 3, 4, 3, 4, 4, 2, 3, 4, 2, 2, 3, 2, 4, 4, 3, 2
                    )
                    val classNameDecoded = ArrayList<Byte>()
                    var classNameIndex = 0
                    var classNameSkipIndex = 0
                    // The walk stops at index 105, and the kept bytes are read as UTF-8 to name
                    // the class for Class.forName.
                    while (classNameIndex < 105) {
                        classNameDecoded.add(classNameBytes[classNameIndex])
                        classNameIndex++
                        if (classNameSkipIndex < classNameSkips.size) {
                            classNameIndex += classNameSkips[classNameSkipIndex]
                            classNameSkipIndex++
                        }
                    }
                    val targetClass = Class.forName(String(classNameDecoded.toByteArray(), Charsets.UTF_8))

                    val methodNameBytes = byteArrayOf(
                        99, 102, 83, 117, -71, 72, 114, 77, -30, 53, -11, 114, -19, 0, 101, 52, -79, -71, 110, 48,
                        -75, 116, -34, -27, 80, -85, 77, -57, 114, -65, -62, 111, 103, -77, 41, 115, 99, -61, -14, -52,
                        -9, 101, -65, 13, 36, -67, 115, -117, -31, 115, -24, 119, 78, 39, -92, 14, -66, 97, 45, 84, 109,
                        -46, 63, 6, 101, 74, -34, -79, -98
                    )
                    // Same skip walk for the method name, bounded by index 69.
                    val methodNameSkips = listOf(2, 2, 4, 2, 3, 2, 2, 3, 2, 4, 4, 4, 2, 2, 4, 2, 3, 4)
                    val methodNameDecoded = ArrayList<Byte>()
                    var methodNameIndex = 0
                    var methodNameSkipIndex = 0
                    while (methodNameIndex < 69) {
                        methodNameDecoded.add(methodNameBytes[methodNameIndex])
                        methodNameIndex++
                        if (methodNameSkipIndex < methodNameSkips.size) {
                            methodNameIndex += methodNameSkips[methodNameSkipIndex]
                            methodNameSkipIndex++
                        }
                    }
                    val targetMethod =
                        targetClass.getDeclaredMethod(String(methodNameDecoded.toByteArray(), Charsets.UTF_8))
                    // Lets a non-public declared method be called; invoke with a null receiver
                    // treats it as static and takes no arguments.
                    targetMethod.isAccessible = true
                    targetMethod.invoke(null) as String?
                } catch (_: Throwable) {
                    null
                }
            }
        return processName == null || this.packageNameSafe() == processName
    }

    /**
     * Finds this process by pid in runningAppProcesses. A null or empty list, or no entry with
     * this pid, returns true; an entry whose name differs from the package name returns false;
     * otherwise only IMPORTANCE_FOREGROUND counts, so a merely visible process returns false.
     */
    private fun isAppForeground(): Boolean {
        val myPid = Process.myPid()
        val activityManager =
            this.appContext.getSystemService("activity") as ActivityManager

        val processes = activityManager.runningAppProcesses
        if (processes.isNullOrEmpty()) {
            return true
        }

        for (process in processes) {
            if (process.pid == myPid) {
                if (process.processName != this.packageNameSafe()) {
                    return false
                }
                return process.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }

        return true
    }

    /**
     * Проверяет активна ли верхняя активность приложения.
     *
     * Использует ActivityManager для получения списка задач.
     */
    private fun isTopActivity(monitor: AppForegroundMonitor): Boolean {
        // Any exception from the task query, including a failed cast of the system service, is
        // reported as not on top.
        val packageName = monitor.packageNameSafe()
        return try {
            getTopActivityName(monitor, packageName)
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Compares the top activity's package in the first entry of appTasks with this app's package;
     * no tasks or no top activity gives false.
     */
    private fun getTopActivityName(monitor: AppForegroundMonitor, packageName: String): Boolean =
        (
            monitor.appContext.getSystemService("activity")
                as ActivityManager
        )
            .appTasks
            .let { if (!it.isEmpty()) it.first().taskInfo.topActivity?.packageName == packageName else false }

    /**
     * Возвращает имя пакета приложения или пустую строку при ошибке.
     */
    private fun packageNameSafe(): String =
        try {
            // An empty string on failure never equals a non-empty process name;
            // CancellationException is rethrown so coroutine cancellation still propagates.
            this.appContext.packageName
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            ""
        }
}
