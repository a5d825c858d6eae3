/*
 * Provides BundleHolder objects for Dagger. The factory needs no dependencies, so one shared
 * factory serves all callers, while each get() still returns a new holder.
 */
package analytics;

public final class TrackerFactory implements dagger.internal.Factory<BundleHolder> {
  public static TrackerFactory create() {
    // Every call returns the same factory; Holder and its INSTANCE are initialised lazily on first
    // access.
    return Holder.getInstance();
  }

  public static BundleHolder newInstance() {
    return new BundleHolder();
  }

  @Override
  public BundleHolder get() {
    return newInstance();
  }

  // Holds the single shared factory instance.
  public abstract static class Holder {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    public static TrackerFactory getInstance() {
      return INSTANCE;
    }
  }
}
