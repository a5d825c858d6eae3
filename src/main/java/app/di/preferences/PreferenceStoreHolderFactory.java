/*
 * Hands out a new StringCache on every get() and has no dependencies to resolve. getInstance
 * returns the single factory object held in InnerHolder's static field, so callers share one
 * factory but receive separate caches.
 */
package app.di.preferences;

public final class PreferenceStoreHolderFactory implements dagger.internal.Factory {
  public static PreferenceStoreHolderFactory getInstance() {
    return InnerHolder.getInstance();
  }

  @Override
  public StringCache get() {
    return newInstance();
  }

  public static StringCache newInstance() {
    return new StringCache();
  }

  public static abstract class InnerHolder {
    public static final PreferenceStoreHolderFactory INSTANCE = new PreferenceStoreHolderFactory();

    public static PreferenceStoreHolderFactory getInstance() {
      return INSTANCE;
    }
  }
}
