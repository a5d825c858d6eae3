package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.SetHyprIntInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds a SetHyprIntInteractor through
 * ProvidesModule. This factory keeps no instance.
 */
@SuppressWarnings("unchecked")
public final class ProvideSetHyprIntInteractorFactory implements Factory<SetHyprIntInteractor> {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield RpSession and the second DispatcherProvider. The raw types let a
   * swap compile until get() throws ClassCastException.
   */
  public ProvideSetHyprIntInteractorFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideSetHyprIntInteractorFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideSetHyprIntInteractorFactory(firstProvider, secondProvider);
  }

  public static SetHyprIntInteractor provide(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new SetHyprIntInteractor(rpSession, dispatcherProvider));
  }

  @Override
  public SetHyprIntInteractor get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
