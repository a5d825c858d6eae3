package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.ClearHyprSessionInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds the interactor through ProvidesModule. No
 * instance is held here.
 */
@SuppressWarnings("unchecked")
public final class ProvideClearHyprSessionInteractorFactory implements Factory<ClearHyprSessionInteractor> {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield RpSession and the second DispatcherProvider. The raw types let a
   * swap compile until get() throws ClassCastException.
   */
  public ProvideClearHyprSessionInteractorFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideClearHyprSessionInteractorFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideClearHyprSessionInteractorFactory(firstProvider, secondProvider);
  }

  public static ClearHyprSessionInteractor provide(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new ClearHyprSessionInteractor(rpSession, dispatcherProvider));
  }

  @Override
  public ClearHyprSessionInteractor get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
