package app.di3;

import app.common3.DispatcherProvider;
import app.data.RpSession;
import app.di.repository.GetHyprAuthStateInteractor;
import app.di.repository.GetHyprCredentialsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries all three providers again and builds through ProvidesModule. Nothing is
 * cached here.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetHyprAuthStateInteractorFactory implements Factory<GetHyprAuthStateInteractor> {
  public final Provider<GetHyprCredentialsInteractor> firstProvider;

  public final Provider<RpSession> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  /**
   * The order must be GetHyprCredentialsInteractor, RpSession, DispatcherProvider. The raw types
   * let a mismatch compile, and it surfaces as ClassCastException in get().
   */
  public ProvideGetHyprAuthStateInteractorFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ProvideGetHyprAuthStateInteractorFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider) {
    return new ProvideGetHyprAuthStateInteractorFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static GetHyprAuthStateInteractor provide(
      GetHyprCredentialsInteractor getHyprCredentialsInteractor, RpSession rpSession,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetHyprAuthStateInteractor(getHyprCredentialsInteractor, rpSession, dispatcherProvider));
  }

  @Override
  public GetHyprAuthStateInteractor get() {
    // Java evaluates the arguments left to right, so the credentials provider is resolved before
    // the session and dispatcher providers.
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
