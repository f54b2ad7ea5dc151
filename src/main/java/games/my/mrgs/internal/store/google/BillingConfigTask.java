/*
 * Asks the billing client for its billing config through reflection and delivers the answer to a
 * coroutine continuation. The response arrives through a listener proxy that wraps a
 * BillingConfigListener bound to that continuation. If building the params or making the call
 * throws, the continuation is resumed with that exception as a failure instead.
 */
package games.my.mrgs.internal.store.google;

import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.GetBillingConfigParams;

import kotlin.coroutines.Continuation;

import java.lang.reflect.Proxy;


public final class BillingConfigTask implements Runnable {
   public final BillingClientWrapper billing;
   public final Continuation continuation;

   public BillingConfigTask(BillingClientWrapper billing, Continuation continuation) {
      this.billing = billing;
      this.continuation = continuation;
   }

   @Override
   public final void run() {
      BillingClientWrapper billing = this.billing;
      Object[] args = new Object[2];
      Continuation continuation = this.continuation;

      try {
         Object builder = GetBillingConfigParams.class.getMethod("newBuilder").invoke(null);
         args[0] = builder.getClass().getMethod("build").invoke(builder);
         args[1] = Proxy.newProxyInstance(BillingConfigResponseListenerProxy.class.getClassLoader(), new Class[]{BillingConfigResponseListener.class}, new BillingConfigResponseListenerProxy(new BillingConfigListener(continuation)));
         billing.billingClient.getClass().getMethod("getBillingConfigAsync", GetBillingConfigParams.class, BillingConfigResponseListener.class).invoke(billing.billingClient, args);
      } catch (Exception e) {
         // Only Exception is caught, so an Error still propagates out of run.
         continuation.resumeWith(kotlin.ResultKt.createFailure(e));
      }

   }
}
