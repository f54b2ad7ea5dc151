/*
 * Handles every proxied call by returning Unit, so each purchase update is ignored.
 */
package games.my.mrgs.internal.store.google;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class NoOpPurchasesListener implements InvocationHandler {
   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      return Unit.INSTANCE;
   }
}
