/*
 * Counts screenshots into a static AtomicInteger that getValue reports. start acts once per
 * process: it checks the permission for the SDK level and resets the count. It then either
 * registers ActivityLifecycleHandler with the Application on SDK 34+ or creates two file observers
 * on the Screenshots folders under Pictures and DCIM. All monitoring state is static and shared by
 * every instance, and getValue throws NotStartedException until a start call has finished
 * successfully.
 */
package fingerprint.collect;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import zone.bi.mobile.fingerprint.api.DataType;

public final class ScreenshotMonitor extends ProviderBase {
    /**
     * Kept in static fields so the observers stay reachable; a FileObserver that is garbage
     * collected stops delivering events.
     */
    public static FileObserver dcimObserver;
    public static FileObserver pictureObserver;
    public static ScreenshotListener listener;
    public static final AtomicInteger screenshotCount = new AtomicInteger(0);
    public static final ActivityLifecycleHandler lifecycleCallbacks = new ActivityLifecycleHandler(0);
    public static final HashSet seenPaths = new HashSet<>();
    /**
     * Set only at the end of a start call that passed its permission check; it guards both
     * repeated start calls and getValue.
     */
    public static boolean started = false;

    public ScreenshotMonitor(DataType field) {
        super(field);
    }

    /**
     * Synchronized on the class, so concurrent callers cannot both pass the started check.
     */
    public static synchronized void start(Context context) {
        try {
            if (started)
                return;

            int sdk = Build.VERSION.SDK_INT;
            // SDK 34+ needs DETECT_SCREEN_CAPTURE and earlier levels need READ_EXTERNAL_STORAGE. A
            // missing permission throws PermissionDeniedException before anything changes, leaving
            // started false so a later call can try again.
            if (sdk >= 34) {
                SubscriptionEntry entry = SubscriptionEntry.DETECT_SCREEN_CAPTURE;
                if (!LocationHelper.hasPermission(context, "android.permission.DETECT_SCREEN_CAPTURE"))
                    throw new PermissionDeniedException(entry);
            } else {
                SubscriptionEntry entry = SubscriptionEntry.READ_EXTERNAL_STORAGE;
                if (!LocationHelper.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE"))
                    throw new PermissionDeniedException(entry);
            }

            // Counting restarts from zero on each start that gets past the permission check.
            screenshotCount.set(0);

            if (sdk >= 34) {
                // Re-entering the class monitor already held is allowed. Registering on the
                // Application makes the handler see every activity's lifecycle.
                synchronized (ScreenshotMonitor.class) {
                    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            } else if (pictureObserver == null || dcimObserver == null) {
                // SDK 29+ uses Environment.DIRECTORY_SCREENSHOTS with FileEventCounter; earlier
                // levels spell the folder "Screenshots" and use FileChangeObserver with mask 256,
                // FileObserver.CREATE.
                if (sdk >= 29) {
                    // For example /storage/emulated/0/Pictures/Screenshots/ when the external
                    // storage root is /storage/emulated/0.
                    File screenshotDir01 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator
                            + Environment.DIRECTORY_PICTURES
                            + File.separator
                            + Environment.DIRECTORY_SCREENSHOTS
                            + File.separator);
                    File screenshotDir02 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator
                            + Environment.DIRECTORY_DCIM
                            + File.separator
                            + Environment.DIRECTORY_SCREENSHOTS
                            + File.separator);

                    pictureObserver = new FileEventCounter(screenshotDir01, 1);
                    dcimObserver = new FileEventCounter(screenshotDir02, 0);
                } else {
                    String screenshotDir01 = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + Environment.DIRECTORY_PICTURES
                            + File.separator + "Screenshots" + File.separator;
                    String screenshotDir02 = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + Environment.DIRECTORY_DCIM
                            + File.separator + "Screenshots" + File.separator;

                    pictureObserver = new FileChangeObserver(screenshotDir01, 256, 0);
                    dcimObserver = new FileChangeObserver(screenshotDir02, 256, 1);
                }

                // Watching starts only once both observers exist; on SDK 34+ no observer is
                // created at all.
                pictureObserver.startWatching();
                dcimObserver.startWatching();
            }

            started = true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Serializable getValue() {
        try {
            if (!started)
                throw new NotStartedException("not started and/or permission denied");

            // Reading does not reset the count; it is returned boxed as an Integer.
            return screenshotCount.intValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
