/*
 * Probes the device for DeviceInfo2, with the probe picked by taskId. Task 0 looks for a superuser
 * APK or an su binary and sets device.rooted to TRUE on a hit. Any other id reads memory figures
 * from /proc/meminfo and stores total memory in megabytes.
 */
package games.my.mrgs.internal;

import android.util.Log;


import games.my.mrgs.MRGSLog;

import java.io.IOException;
import java.io.RandomAccessFile;


public final class DeviceProbeTask implements Runnable {
    public final int taskId;
    public final DeviceInfo2 device;

    public DeviceProbeTask(final DeviceInfo2 d, int taskId) {
        this.taskId = taskId;
        this.device = d;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                if (new java.io.File("/system/app/Superuser.apk").exists()) {
                    device.rooted = Boolean.TRUE;
                }
                else {
                    final String env = System.getenv("PATH");
                    // With PATH unset neither su search runs; rooted is never set to FALSE here,
                    // so a miss keeps its prior value.
                    if (env != null) {
                        if (DeviceInfo2.hasSuInPaths(env.split(":"))) {
                            device.rooted = Boolean.TRUE;
                        }
                        else if (DeviceInfo2.hasSuInPaths(new String[] { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/" })) {
                            device.rooted = Boolean.TRUE;
                        }
                    }
                }
                break;
            default:
                long max = 0L;
                RandomAccessFile reader = null;
                try {
                    reader = new RandomAccessFile("/proc/meminfo", "r");
                    final long[] array = new long[4];
                    for (int i = 0; i < array.length; ++i) {
                        // Each line is read as "Label: value kB"; fewer than four lines or another
                        // format throws and is logged.
                        array[i] = Long.parseLong(reader.readLine().split(":")[1].replace("kB", "").trim());
                    }
                    // Integer division converts kB to MB: 4096000 kB gives 4000, and three lines
                    // summing to 2048000 kB give 2000, a logged rate of 50.
                    max = array[0] / 1024L;
                    final long n = (array[1] + array[2] + array[3]) / 1024L;
                    MRGSLog.d("total " + max + " free " + n + " rate " + (int)((max - n) / (float)max * 100.0f));
                }
                catch (final Exception ex) {
                    Log.e("MRGService", ex.getMessage(), ex);
                }
                finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    }
                    catch (final IOException ex2) {
                        Log.e("MRGService", ex2.getMessage(), ex2);
                    }
                    // Runs even on failure, storing "0" in that case, and clears the requested
                    // flag either way.
                    device.hwMemoryMax = max + "";
                    device.hwMemoryMaxRequested = false;
                }
                break;
        }
    }
}
