/*
 * Dagger factory for a Boolean taken from CoreModule.provideFeatureFlag. get() autoboxes the
 * primitive result, so no null check is needed.
 */
package app.injection;

public final class FlagFactory implements dagger.internal.Factory {
  public final CoreModule owner;

  public FlagFactory(CoreModule owner) {
    this.owner = owner;
  }

  public static FlagFactory create(CoreModule owner) {
    return new FlagFactory(owner);
  }

  public static boolean provideInstance(CoreModule owner) {
    return owner.provideFeatureFlag();
  }

  @Override
  public Boolean get() {
    return provideInstance(owner);
  }
}
