/*
 * A managed task that, on each execute, passes its weakly held view, its handler, ARGB_8888 and a
 * BrokenCreativeScreenshotListener built around itself to g0_2.f. It owns a CoroutineTaskManager
 * labelled DetectorTaskManager, along with the algorithms, sample rate and result callback given
 * at construction. Pending and running check tasks are kept in CopyOnWriteArrayLists, which can be
 * iterated while other threads change them. When the task becomes active, every pending
 * BrokenCreativeCheckTask is cancelled through the task manager and the pending list is emptied.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.fasterxml.jackson.annotation.g0_2;

import io.bidmachine.rendering.utils.taskmanager.ManagedTask;
import io.bidmachine.util.taskmanager.TaskManager;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.k0_2;
import kotlinx.coroutines.z_2;

public final class BrokenCreativeDetector extends ManagedTask {

    public BrokenCreativeDetector(
            View view,
            Handler handler,
            double sampleRate,
            ArrayList algorithms,
            Function1 resultCallback
    ) {
        super(1);
        this.handler = handler;
        this.sampleRate = sampleRate;
        this.algorithms = algorithms;
        this.resultCallback = resultCallback;

        this.taskManager = new CoroutineTaskManager(b0_2.b(
                new z_2("DetectorTaskManager")
                        .plus(b0_2.e())
                        .plus(k0_2.a)));

        // The view is held weakly, so the detector does not keep a detached view alive.
        this.viewRef = new WeakReference(view);
        this.pendingTasks = new CopyOnWriteArrayList();
        this.runningTasks = new CopyOnWriteArrayList();
    }

    @Override
    public void onActiveChanged(boolean active) {
        // The base class handles the state change first; only a change to active cancels pending
        // checks.
        super.onActiveChanged(active);
        if (active) {
            CopyOnWriteArrayList queue = pendingTasks;
            // Iteration runs over a snapshot of the list, so a concurrent add does not break the
            // loop.
            Iterator iterator = queue.iterator();
            while (iterator.hasNext()) {
                BrokenCreativeCheckTask task = (BrokenCreativeCheckTask) iterator.next();
                TaskManager taskManager = this.taskManager;
                taskManager.getClass();
                task.getClass();
                taskManager.cancel(task, true);
            }
            queue.clear();
        }
    }

    @Override
    public void execute() {
        // Once the view has been collected, execute does nothing and no bitmap is requested.
        View view = (View) ((WeakReference) this.viewRef).get();
        if (view != null) {
            Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
            Function1 screenshotCallback = new BrokenCreativeScreenshotListener(this);
            g0_2.f(view, this.handler, bitmapConfig, screenshotCallback);
        }
    }

    /**
     * This is the handler passed on with each view request; the monitor supplies it from its
     * HandlerTaskManager.
     */
    public final Handler handler;
    public final double sampleRate;
    public final ArrayList algorithms;
    public final Function1 resultCallback;
    public final CoroutineTaskManager taskManager;
    public final WeakReference viewRef;
    public final CopyOnWriteArrayList pendingTasks;
    public final CopyOnWriteArrayList runningTasks;
}
