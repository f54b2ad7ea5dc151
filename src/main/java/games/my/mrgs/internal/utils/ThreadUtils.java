/*
 * Static helpers that send work to shared internal executors or to the main thread.
 */
package games.my.mrgs.internal.utils;

import callbacks.BackgroundCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.device.InternalThreads;
import app.device.MainThreadHolder;

import app.core.CallableTask;

public final class ThreadUtils {
   /**
    * Read once, when the class loads.
    */
   public static final int cpuCount = Runtime.getRuntime().availableProcessors();

   public static Executor getSerialExecutor() {
      return InternalThreads.singleExecutor;
   }

   public static void invokeInBackground(Runnable runnable) {
      InternalThreads.executor.execute(runnable);
   }

   public static <T> void invokeInBackground(Callable<T> callable, BackgroundCallback errorCallback) {
      invokeInBackground(new CallableTask(callable));
   }

   public static boolean isMainThread() {
      // Compares identity against the stored main thread; false whenever that field is null.
      return MainThreadHolder.mainThread == Thread.currentThread();
   }

   public static void runOnUiThread(Runnable action) {
      // On the main thread the action runs at once and has finished when this returns; otherwise
      // it is posted to run later.
      if (isMainThread()) {
         action.run();
      } else {
         InternalThreads.mainHandler.post(action);
      }

   }

   public static void sleepSafe(long delay) {
      try {
         Thread.sleep(delay);
      } catch (InterruptedException e) {
         // interruption is ignored
      }

   }
}
