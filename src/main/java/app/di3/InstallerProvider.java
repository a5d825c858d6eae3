/*
 * Supplies a ModuleInstaller by passing the Play Core SplitInstallManager from the stored provider
 * to AppModule.provideSplitInstallService.
 */
package app.di3;

import app.form.field.ModuleInstaller;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import javax.inject.Provider;

public final class InstallerProvider implements dagger.internal.Factory {
  public final AppModule component;

  public final Provider<SplitInstallManager> provider;

  public InstallerProvider(AppModule component, Provider<SplitInstallManager> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public ModuleInstaller get() {
    // The SplitInstallManager is fetched on every get(), so the module receives whatever instance
    // that provider yields each time.
    return provideInstaller(component, provider.get());
  }

  public static InstallerProvider create(AppModule component,
      Provider<SplitInstallManager> provider) {
    return new InstallerProvider(component, provider);
  }

  public static ModuleInstaller provideInstaller(AppModule component,
      SplitInstallManager splitInstallManager) {
    // A null result from the module raises a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideSplitInstallService(splitInstallManager));
  }
}
