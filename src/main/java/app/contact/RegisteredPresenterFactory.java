/*
 * Builds the registered dashboard's view model for Dagger. The constructor or create stores two
 * raw providers, and each get pulls one value from each, casts them and passes them to
 * newInstance, so every call yields a separate view model.
 */
package app.contact;

import app.factories.SafeLauncher;

import com.mivania.positive_mind.features.registered.RegisteredDashboardViewModel;

import dalrodor.DalroDorConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RegisteredDashboardViewModel on every get(), from the config use case and the
 * launcher, in that order.
 */
public final class RegisteredPresenterFactory implements Factory {
  /**
   * Must yield a DalroDorConfigUseCase; get casts it without a check.
   */
  public final Provider firstProvider;
  /**
   * Must yield a SafeLauncher; get casts it without a check.
   */
  public final Provider secondProvider;

  public RegisteredPresenterFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static RegisteredPresenterFactory create(Provider firstProvider, Provider secondProvider) {
    return new RegisteredPresenterFactory(firstProvider, secondProvider);
  }

  public static RegisteredDashboardViewModel newInstance(DalroDorConfigUseCase dalroDorConfigUseCase, SafeLauncher safeLauncher) {
    return new RegisteredDashboardViewModel(dalroDorConfigUseCase, safeLauncher);
  }

  @Override
  public RegisteredDashboardViewModel get() {
    // Java evaluates arguments left to right, so firstProvider is read before secondProvider;
    // providers passed in the wrong order throw ClassCastException here.
    return newInstance((DalroDorConfigUseCase) firstProvider.get(), (SafeLauncher) secondProvider.get());
  }
}
