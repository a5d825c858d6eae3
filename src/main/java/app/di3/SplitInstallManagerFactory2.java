/*
 * Supplies the Play Core SplitInstallManager that AppModule.provideSplitInstallManager returns,
 * needing only the module; a null result throws NullPointerException.
 */
package app.di3;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class SplitInstallManagerFactory2 implements Factory<SplitInstallManager> {
  /**
   * Consulted on every get(); whether the same manager comes back each time depends on the module.
   */
  public final AppModule component;

  public SplitInstallManagerFactory2(AppModule component) {
    this.component = component;
  }

  public static SplitInstallManagerFactory2 create(AppModule component) {
    return new SplitInstallManagerFactory2(component);
  }

  public static SplitInstallManager provide(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideSplitInstallManager());
  }

  @Override
  public SplitInstallManager get() { return provide(component); }
}
