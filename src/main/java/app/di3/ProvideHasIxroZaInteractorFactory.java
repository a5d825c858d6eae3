package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.HasIxroZaInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds through ProvidesModule. Nothing is cached
 * here, so any sharing depends on the module method.
 */
@SuppressWarnings("unchecked")
public final class ProvideHasIxroZaInteractorFactory implements Factory<HasIxroZaInteractor> {
  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The providers are raw, so the compiler does not check their types. The first must yield
   * RpSession and the second DispatcherProvider, or get() throws ClassCastException.
   */
  public ProvideHasIxroZaInteractorFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideHasIxroZaInteractorFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideHasIxroZaInteractorFactory(firstProvider, secondProvider);
  }

  public static HasIxroZaInteractor provide(RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    // A null from the module method throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(new HasIxroZaInteractor(rpSession, dispatcherProvider));
  }

  @Override
  public HasIxroZaInteractor get() { return provide(firstProvider.get(), secondProvider.get()); }
}
