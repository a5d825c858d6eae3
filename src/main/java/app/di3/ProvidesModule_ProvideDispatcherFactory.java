package app.di3;

import app.data.RpSession;
import app.di.repository.ClearForgottenPinDeregistrationInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for ClearForgottenPinDeregistrationInteractor through provideDispatcher. The binding
 * follows the returned type, not the method name.
 */
public final class ProvidesModule_ProvideDispatcherFactory implements Factory<ClearForgottenPinDeregistrationInteractor> {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideDispatcherFactory(Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ClearForgottenPinDeregistrationInteractor get() {
    // RpSession is resolved before the dispatcher, once each per call, with no result kept between
    // calls.
    return provideDispatcher(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideDispatcherFactory create(
      Provider<RpSession> firstProvider, Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideDispatcherFactory(firstProvider, secondProvider);
  }

  public static ClearForgottenPinDeregistrationInteractor provideDispatcher(RpSession first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ClearForgottenPinDeregistrationInteractor(first, second));
  }
}
