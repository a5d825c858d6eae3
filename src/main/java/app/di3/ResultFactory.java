/*
 * Being abstract, it offers only a static method. That method obtains an ActivityInjector from
 * AppModule.provideFeatureNavigator and rejects a null result with a NullPointerException.
 */
package app.di3;

import app.biometric.ActivityInjector;
import app.biometric.EmergencyContactsLauncher;

public abstract class ResultFactory implements dagger.internal.Factory {
  public static ActivityInjector provideResult(AppModule component,
      EmergencyContactsLauncher emergencyContactsLauncher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideFeatureNavigator(emergencyContactsLauncher));
  }
}
