package app.di3;

import app.data.RpSession;
import app.common3.DispatcherProvider;
import app.di.repository.SetTwoFactorRegisteredInteractor;

import javax.inject.Provider;

/**
 * Builds SetTwoFactorRegisteredInteractor from an RpSession and a DispatcherProvider via
 * InteractorFactory.Companion.
 */
public final class EmitterProvider implements dagger.internal.Factory {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public EmitterProvider(Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SetTwoFactorRegisteredInteractor get() {
    return provideEmitter(firstProvider.get(), secondProvider.get());
  }

  public static EmitterProvider create(Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new EmitterProvider(firstProvider, secondProvider);
  }

  public static SetTwoFactorRegisteredInteractor provideEmitter(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SetTwoFactorRegisteredInteractor(rpSession, dispatcherProvider));
  }
}
