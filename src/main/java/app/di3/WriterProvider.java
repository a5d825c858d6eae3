package app.di3;

import app.data.RpSession;
import app.common3.DispatcherProvider;
import app.di.repository.SetHyprFlagInteractor;

import javax.inject.Provider;

/**
 * Builds SetHyprFlagInteractor from an RpSession and a DispatcherProvider. EmitterProvider and
 * BinderProvider also take RpSession.
 */
public final class WriterProvider implements dagger.internal.Factory {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public WriterProvider(Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SetHyprFlagInteractor get() {
    return provideWriter(firstProvider.get(), secondProvider.get());
  }

  public static WriterProvider create(Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new WriterProvider(firstProvider, secondProvider);
  }

  public static SetHyprFlagInteractor provideWriter(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SetHyprFlagInteractor(rpSession, dispatcherProvider));
  }
}
