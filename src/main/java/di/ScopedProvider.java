/*
 * Memoizes a delegate binding with double-checked locking over two volatile fields, using a
 * sentinel object to mark a value that is not yet computed.
 */
package di;

import inject.ValueProvider;

/**
 * Caches the first value returned by its delegate and hands out that same value on every later call.
 */
public final class ScopedProvider implements ValueProvider {
  public static final Object UNINITIALIZED = new Object();

  public volatile ScopedProviderBinding delegate;
  public volatile Object instance;

  public static ValueProvider of(ScopedProviderBinding delegate) {
    // A binding that is already scoped is returned as is, so it is never wrapped twice.
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider provider = new ScopedProvider();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  @Override public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // The lock is reentrant, so a delegate that calls back into get on the same thread may
          // already have set instance; a different result there means a cycle.
          Object v = instance;
          if (v != UNINITIALIZED && v != result) {

            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + v + " & " + result + ". This is likely due to a "
                    + "circular dependency.");
          }
          instance = result;
          delegate = null;
        }
      }
    }
    return result;
  }
}
