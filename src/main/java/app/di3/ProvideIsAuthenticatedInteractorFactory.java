package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.IsAuthenticatedInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and asks ProvidesModule for the interactor. This factory
 * caches nothing between calls.
 */
@SuppressWarnings("unchecked")
public final class ProvideIsAuthenticatedInteractorFactory implements Factory<IsAuthenticatedInteractor> {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield RpSession and the second DispatcherProvider. The raw types hide
   * a swap until get() throws ClassCastException.
   */
  public ProvideIsAuthenticatedInteractorFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideIsAuthenticatedInteractorFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideIsAuthenticatedInteractorFactory(firstProvider, secondProvider);
  }

  public static IsAuthenticatedInteractor provide(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new IsAuthenticatedInteractor(rpSession, dispatcherProvider));
  }

  @Override
  public IsAuthenticatedInteractor get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
