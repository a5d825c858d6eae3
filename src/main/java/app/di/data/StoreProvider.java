/*
 * Dagger factory for SessionStore whose create() always returns the one shared StoreProvider,
 * while each get() or createStore() call builds a new, empty SessionStore, so stores are not
 * shared between calls.
 */
package app.di.data;

import dagger.internal.Factory;

public final class StoreProvider implements Factory<SessionStore> {
  @Override
  public SessionStore get() {
    return createStore();
  }

  public static StoreProvider create() {
    return InstanceHolder.instance();
  }

  public static SessionStore createStore() {
    return new SessionStore();
  }

  // Holds the single shared factory instance.
  public abstract static class InstanceHolder {
    public static final StoreProvider INSTANCE = new StoreProvider();

    public static StoreProvider instance() {
      return INSTANCE;
    }
  }
}
