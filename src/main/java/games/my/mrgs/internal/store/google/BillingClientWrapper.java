/*
 * Builds a Play Billing client entirely through reflection, with pending purchases enabled for
 * one-time products and a purchases listener that ignores every update. Work that has to wait for
 * setup sits in pendingTasks. onBillingSetupFinished stores the setup response code, then runs and
 * clears the queue while holding its monitor, except in the case noted there.
 */
package games.my.mrgs.internal.store.google;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

public final class BillingClientWrapper {
   public final Object billingClient;
   public int responseCode;
   public final ArrayList pendingTasks;

   public BillingClientWrapper(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      context.getClass();
      // Starts as OK, so the field reads as success before any setup result arrives.
      this.responseCode = BillingClient.BillingResponseCode.OK;
      this.pendingTasks = new ArrayList();
      Object clientBuilder = BillingClient.class.getMethod("newBuilder", Context.class).invoke(null, context);
      Class builderClass = clientBuilder.getClass();
      Object[] pendingArgs = new Object[1];
      Object paramsBuilder = PendingPurchasesParams.class.getMethod("newBuilder").invoke(null);
      Class paramsBuilderClass = paramsBuilder.getClass();
      paramsBuilderClass.getMethod("enableOneTimeProducts").invoke(paramsBuilder);
      pendingArgs[0] = paramsBuilderClass.getMethod("build").invoke(paramsBuilder);
      builderClass.getMethod("enablePendingPurchases", PendingPurchasesParams.class).invoke(clientBuilder, pendingArgs);
      // The proxy implements PurchasesUpdatedListener and sends each call to
      // NoOpPurchasesListener.
      Object[] listenerArgs = new Object[]{Proxy.newProxyInstance(NoOpPurchasesListener.class.getClassLoader(), new Class[]{PurchasesUpdatedListener.class}, new NoOpPurchasesListener())};
      builderClass.getMethod("setListener", PurchasesUpdatedListener.class).invoke(clientBuilder, listenerArgs);
      Object client = builderClass.getMethod("build").invoke(clientBuilder);
      // Fails with NullPointerException if the builder returned null.
      client.getClass();
      this.billingClient = client;
   }

   public final void onBillingSetupFinished(BillingResult2 result) {
      try {
         // a developer error while the client is still connecting does not release the waiting tasks
         if ((this.responseCode = result.responseCode) != BillingClient.BillingResponseCode.DEVELOPER_ERROR || (int) (Integer) this.billingClient.getClass().getMethod("getConnectionState").invoke(this.billingClient) != BillingClient.ConnectionState.CONNECTING) {
            synchronized(this.pendingTasks) {
               Iterator iterator = this.pendingTasks.iterator();

               while(iterator.hasNext()) {
                  // Tasks run on the calling thread, in the order they were queued.
                  Runnable task = (Runnable)iterator.next();
                  task.run();
               }

               // Cleared only after the loop. If a task throws, it and the later tasks stay queued
               // and the error reaches the catch below.
               this.pendingTasks.clear();
               Unit unit = Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Reflection and task failures reach the caller unchanged, not wrapped.
         throw sneakyThrow(thrown);
      }

   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
