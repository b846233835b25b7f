/*
 * Memoizing provider. The first get calls the delegate under a lock, stores the value and drops
 * the delegate; later calls read the volatile field without locking.
 */
package app.scoped;

import javax.inject.Provider;

/** Caches the first value returned by its delegate. */
public final class LazyProvider implements Provider {

  /**
   * A sentinel distinct from null, so a delegate that returns null is cached too.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object value;

  public static Provider create(Provider provider) {
    // A provider that is already wrapped is returned as is, which avoids a second caching layer.
    if ((Object) provider instanceof LazyProvider) {
      return provider;
    }
    LazyProvider result = new LazyProvider();
    result.value = UNINITIALIZED;
    result.delegate = provider;
    return result;
  }

  @Override
  public final Object get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object currentInstance = value;

          // A recursive call already stored a different instance.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          value = result;
          // Drops the reference, so the delegate is no longer held once the value is fixed.
          delegate = null;
        }
      }
    }
    return result;
  }
}
